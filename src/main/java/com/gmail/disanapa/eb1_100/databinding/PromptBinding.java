/*
 * Binds the prompt layout: a RelativeLayout root holding an EditText input_text and a TextView tv,
 * with the root exposed a second time as layoutRoot. inflate hands the view tree to bind, which
 * throws on the first missing child.
 */
package com.gmail.disanapa.eb1_100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.disanapa.eb1_100.R;

public final class PromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tv;

  private PromptBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputText,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tv) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.layoutRoot = layoutRoot;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The resource ID input_text becomes the camel-case field inputText.
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root is reused because a child search cannot return it; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new PromptBinding((RelativeLayout) rootView, inputText, layoutRoot, tv);
    }
    // Reached only through a break, with id holding the last ID tried; for example, R.id.tv when
    // input_text was found but tv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
