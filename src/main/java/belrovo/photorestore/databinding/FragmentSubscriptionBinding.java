/*
 * Gives typed, non-null access to the views of the fragment_subscription layout. As in the restore
 * binding, inflate builds the tree and passes it to bind. bind looks up ten required children by
 * id in a fixed order, and either returns a binding holding them all or throws naming the first
 * one it did not find.
 */
package belrovo.photorestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import belrovo.photorestore.R;

/**
 * Built only through bind, since the constructor is private; the fields are final and never
 * reassigned.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Whatever view bind receives is cast to ConstraintLayout when the binding is built, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView imgSubs;

  @NonNull
  public final MaterialButton option0;

  @NonNull
  public final MaterialButton option1;

  @NonNull
  public final MaterialButton option2;

  @NonNull
  public final MaterialButton option3;

  @NonNull
  public final MaterialCardView subs;

  @NonNull
  public final ConstraintLayout subscriptionButtons;

  @NonNull
  public final MaterialButtonToggleGroup subscriptionChoice;

  @NonNull
  public final TextView textSubscription;

  /**
   * Called only from bind after all ten lookups succeed; it stores each reference unchanged.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull ImageView imgSubs, @NonNull MaterialButton option0,
      @NonNull MaterialButton option1, @NonNull MaterialButton option2,
      @NonNull MaterialButton option3, @NonNull MaterialCardView subs,
      @NonNull ConstraintLayout subscriptionButtons,
      @NonNull MaterialButtonToggleGroup subscriptionChoice, @NonNull TextView textSubscription) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.imgSubs = imgSubs;
    this.option0 = option0;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.subs = subs;
    this.subscriptionButtons = subscriptionButtons;
    this.subscriptionChoice = subscriptionChoice;
    this.textSubscription = textSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params, because the inflater is always told not to
   * attach. Attaching happens through addView when attachToParent is true, and it comes before
   * bind, so the view is already in parent if a lookup then fails.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return, with id still naming
    // that view. Checks follow source order, so if option_1 and subs are both absent, only
    // option_1 is reported.
    missingId: {
      id = R.id.button_continue;
      // The assignment fixes the expected type, so a view of another class under this id throws
      // ClassCastException instead of being treated as missing.
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.img_subs;
      ImageView imgSubs = ViewBindings.findChildViewById(rootView, id);
      if (imgSubs == null) {
        break missingId;
      }

      id = R.id.option_0;
      MaterialButton option0 = ViewBindings.findChildViewById(rootView, id);
      if (option0 == null) {
        break missingId;
      }

      id = R.id.option_1;
      MaterialButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      MaterialButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      MaterialButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.subs;
      MaterialCardView subs = ViewBindings.findChildViewById(rootView, id);
      if (subs == null) {
        break missingId;
      }

      id = R.id.subscription_buttons;
      ConstraintLayout subscriptionButtons = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButtons == null) {
        break missingId;
      }

      id = R.id.subscription_choice;
      MaterialButtonToggleGroup subscriptionChoice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionChoice == null) {
        break missingId;
      }

      id = R.id.text_subscription;
      TextView textSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textSubscription == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, buttonContinue, imgSubs,
          option0, option1, option2, option3, subs, subscriptionButtons, subscriptionChoice,
          textSubscription);
    }
    // Reported as the full resource name, such as "belrovo.photorestore:id/option_2",
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
