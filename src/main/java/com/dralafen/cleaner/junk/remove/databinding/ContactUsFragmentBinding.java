/*
 * Binds the contact_us_fragment layout: a send button and two text inputs, each with the
 * TextInputLayout that wraps it, under a ConstraintLayout root. inflate produces the tree and
 * passes it to bind. bind checks the five ids in order and throws a NullPointerException with the
 * missing id's resource name, so a caller never gets a binding with some views missing.
 */
package com.dralafen.cleaner.junk.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContactUsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * The edit text holds the typed text. Hints and error messages are shown through its wrapping
   * TextInputLayout, which is bound separately as emailInputLayout.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText messageInput;

  /**
   * Wraps messageInput the same way emailInputLayout wraps emailInput. Errors for the message
   * field belong on this view, not on the edit text.
   */
  @NonNull
  public final TextInputLayout messageInputLayout;

  /**
   * emailInput and messageInput share a type, as do the two layouts. Swapping arguments of the
   * same type compiles but silently crosses the fields.
   */
  private ContactUsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText messageInput,
      @NonNull TextInputLayout messageInputLayout) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.messageInput = messageInput;
    this.messageInputLayout = messageInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.contact_us_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      // The assignment casts the found view to TextInputLayout, so a different widget at this id
      // throws a ClassCastException instead of being reported as missing.
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputEditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = rootView.findViewById(id);
      if (messageInputLayout == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root must still be a ConstraintLayout for
      // the cast to pass.
      return new ContactUsFragmentBinding((ConstraintLayout) rootView, btnSend, emailInput,
          emailInputLayout, messageInput, messageInputLayout);
    }
    // The first id that failed ends up in the message. The ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
