/*
 * Binds the activity_main layout, whose RelativeLayout root holds a single required text view,
 * random. inflate delegates to bind, which throws if that child is absent.
 */
package com.gmail.disanapa.eb1_100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.disanapa.eb1_100.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView random;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView random) {
    this.rootView = rootView;
    this.random = random;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone decides attachment; passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.random;
      // The lookup searches the root's children and their descendants, never the root view itself.
      TextView random = ViewBindings.findChildViewById(rootView, id);
      if (random == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, random);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // "com.gmail.disanapa.eb1_100:id/random".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
