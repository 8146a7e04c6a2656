/*
 * Binds the fragment_history layout, exposing a frame container, a text view, and the root
 * ConstraintLayout under a second name. Both inflate methods route to bind, which resolves the two
 * child ids in order and throws a NullPointerException naming the first one that is absent.
 */
package belrovo.photorestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belrovo.photorestore.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not looked up: bind assigns the root itself, so this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentHistory;

  @NonNull
  public final TextView noSavedPhotosTextView;

  /**
   * Called only from bind once both lookups succeeded, so all four arguments are non-null.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout fragmentContainer,
                                 @NonNull ConstraintLayout fragmentHistory,
                                 @NonNull TextView noSavedPhotosTextView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentHistory = fragmentHistory;
    this.noSavedPhotosTextView = noSavedPhotosTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent supply layout parameters without attaching; the addView below attaches, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view; if
    // fragmentContainer is missing, noSavedPhotosTextView is never searched.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast instead of searched; a top element that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout fragmentHistory = (ConstraintLayout) rootView;

      id = R.id.noSavedPhotosTextView;
      TextView noSavedPhotosTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSavedPhotosTextView == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((ConstraintLayout) rootView, fragmentContainer,
              fragmentHistory, noSavedPhotosTextView);
    }
    // getResourceName turns the numeric id into a name such as id/noSavedPhotosTextView for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
