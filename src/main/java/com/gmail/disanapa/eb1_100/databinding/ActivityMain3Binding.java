/*
 * Inflates or wraps the activity_main3 layout and exposes its banner and four text views as typed,
 * non-null fields. Both inflate overloads pass the view tree to bind. bind looks up each required
 * child by ID in a fixed order and builds the holder only when all five are found. Otherwise it
 * throws, naming the first ID that was not found.
 */
package com.gmail.disanapa.eb1_100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.disanapa.eb1_100.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * The fields are set once in the private constructor, so instances can be created only through
 * bind.
 */
public final class ActivityMain3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final TextView bkNacalo;

  @NonNull
  public final TextView ocenka;

  @NonNull
  public final TextView proc;

  @NonNull
  public final TextView rezult;

  private ActivityMain3Binding(@NonNull ConstraintLayout rootView, @NonNull BannerAdView banner,
      @NonNull TextView bkNacalo, @NonNull TextView ocenka, @NonNull TextView proc,
      @NonNull TextView rezult) {
    this.rootView = rootView;
    this.banner = banner;
    this.bkNacalo = bkNacalo;
    this.ocenka = ocenka;
    this.proc = proc;
    this.rezult = rezult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params from the XML are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching depends only on attachToParent, and
    // passing true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup, so on a break it still holds the ID that was not found.
      id = R.id.banner;
      BannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bkNacalo;
      TextView bkNacalo = ViewBindings.findChildViewById(rootView, id);
      if (bkNacalo == null) {
        break missingId;
      }

      id = R.id.ocenka;
      TextView ocenka = ViewBindings.findChildViewById(rootView, id);
      if (ocenka == null) {
        break missingId;
      }

      id = R.id.proc;
      TextView proc = ViewBindings.findChildViewById(rootView, id);
      if (proc == null) {
        break missingId;
      }

      id = R.id.rezult;
      TextView rezult = ViewBindings.findChildViewById(rootView, id);
      if (rezult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityMain3Binding((ConstraintLayout) rootView, banner, bkNacalo, ocenka, proc,
          rezult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
