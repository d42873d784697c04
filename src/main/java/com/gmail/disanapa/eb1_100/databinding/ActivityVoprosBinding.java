/*
 * Binds the activity_vopros layout: a RelativeLayout root with a banner, a scroll view, two
 * container layouts and the text views next, nvop, otv1 to otv5 and vp. bind checks the twelve
 * looked-up children in a fixed order and stops at the first one missing, throwing with its
 * resource name. The root itself is exposed twice, through getRoot and as test. The inflate
 * overloads only create the view tree and hand it to bind.
 */
package com.gmail.disanapa.eb1_100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.disanapa.eb1_100.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * All thirteen public view fields are final and set only by the private constructor, so a binding
 * never changes which views it points to.
 */
public final class ActivityVoprosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView nvop;

  @NonNull
  public final TextView otv1;

  @NonNull
  public final TextView otv2;

  @NonNull
  public final TextView otv3;

  @NonNull
  public final TextView otv4;

  @NonNull
  public final TextView otv5;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout test;

  @NonNull
  public final TextView vp;

  private ActivityVoprosBinding(@NonNull RelativeLayout rootView, @NonNull BannerAdView banner,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull TextView next, @NonNull TextView nvop, @NonNull TextView otv1,
      @NonNull TextView otv2, @NonNull TextView otv3, @NonNull TextView otv4,
      @NonNull TextView otv5, @NonNull ScrollView scrollView, @NonNull RelativeLayout test,
      @NonNull TextView vp) {
    this.rootView = rootView;
    this.banner = banner;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.next = next;
    this.nvop = nvop;
    this.otv1 = otv1;
    this.otv2 = otv2;
    this.otv3 = otv3;
    this.otv4 = otv4;
    this.otv5 = otv5;
    this.scrollView = scrollView;
    this.test = test;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoprosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoprosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached; with attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vopros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoprosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order decides which ID the exception reports when several are absent; for
      // example, if both banner and vp are missing, the message names banner.
      id = R.id.banner;
      BannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The element with this ID must be a RelativeLayout, because the generic result is cast to
      // that type; any other type throws ClassCastException.
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.nvop;
      TextView nvop = ViewBindings.findChildViewById(rootView, id);
      if (nvop == null) {
        break missingId;
      }

      id = R.id.otv1;
      TextView otv1 = ViewBindings.findChildViewById(rootView, id);
      if (otv1 == null) {
        break missingId;
      }

      id = R.id.otv2;
      TextView otv2 = ViewBindings.findChildViewById(rootView, id);
      if (otv2 == null) {
        break missingId;
      }

      id = R.id.otv3;
      TextView otv3 = ViewBindings.findChildViewById(rootView, id);
      if (otv3 == null) {
        break missingId;
      }

      id = R.id.otv4;
      TextView otv4 = ViewBindings.findChildViewById(rootView, id);
      if (otv4 == null) {
        break missingId;
      }

      id = R.id.otv5;
      TextView otv5 = ViewBindings.findChildViewById(rootView, id);
      if (otv5 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // test is taken from rootView instead of being searched for, because findChildViewById only
      // looks inside the root's children and cannot return the root.
      RelativeLayout test = (RelativeLayout) rootView;

      id = R.id.vp;
      TextView vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as test.
      return new ActivityVoprosBinding((RelativeLayout) rootView, banner, linearLayout,
          linearLayout3, next, nvop, otv1, otv2, otv3, otv4, otv5, scrollView, test, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
