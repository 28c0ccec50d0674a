/*
 * Holds the views of the fragment_add_account layout: a RecyclerView, an EditText, an ImageView
 * and a KeyboardView under a ConstraintLayout root. Callers either inflate the layout through
 * inflate, which passes the new root to bind, or hand an existing view straight to bind. bind
 * looks up each required child by ID in a fixed order and builds the instance only when every
 * lookup succeeds. The first missing child stops the lookups and raises an exception naming that
 * ID.
 */
package app.feature.ui.binding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ledger.resources.R;

public final class AddAccountBinding {
  private final ConstraintLayout rootLayout;

  public final RecyclerView classifyList;

  public final EditText etCount;

  public final ImageView classifyIcon;

  public final KeyboardView keyboardView;

  private AddAccountBinding(ConstraintLayout rootLayout,
      RecyclerView classifyList, EditText etCount,
      ImageView classifyIcon, KeyboardView keyboardView,
      RelativeLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.classifyList = classifyList;
    this.etCount = etCount;
    this.classifyIcon = classifyIcon;
    this.keyboardView = keyboardView;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static AddAccountBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break the error can name the exact view
    // that was missing.
    int id;
    // A null lookup breaks out of this labelled block and skips the return, so the exception below
    // runs only when some lookup fails.
    missingId:
    {
      id = R.id.classify;
      RecyclerView classifyList = rootView.findViewById(id);
      if (classifyList == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_classify;
      ImageView classifyIcon = rootView.findViewById(id);
      if (classifyIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AddAccountBinding((ConstraintLayout) rootView, classifyList, etCount, classifyIcon, keyboardView, titleLayout);
    }
    // For example, if et_count is absent, id still holds R.id.et_count, and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AddAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so bind gets
    // the layout's own root and not the parent; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
