/*
 * Binds the fragment_descratch layout into one object holding typed references to its action
 * buttons, a Material toggle group with two Material buttons, a card, images, containers and
 * explanation texts. Inflating through either inflate method and binding an existing view both end
 * in bind. bind searches fifteen children by id in a fixed order and constructs the instance only
 * after all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class FragmentDescratchBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; descratchRoot holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerDescratchFirst;

  @NonNull
  public final ConstraintLayout containerDescratchSecond;

  @NonNull
  public final Button descratchButton;

  /**
   * Not found by id: bind assigns the root view itself, so this and getRoot refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout descratchRoot;

  /**
   * Typed as a ConstraintLayout container rather than a text view; a different element type under
   * explanation_text_descratch would throw ClassCastException inside bind.
   */
  @NonNull
  public final ConstraintLayout explanationTextDescratch;

  @NonNull
  public final TextView explanationTextFirstDescratch;

  @NonNull
  public final TextView explanationTextMainDescratch;

  @NonNull
  public final TextView explanationTextSecondDescratch;

  @NonNull
  public final ImageView iconImageDescratch;

  /**
   * A card, kept separate from smoothContainer, which is the toggle group; the two are resolved
   * through different ids.
   */
  @NonNull
  public final MaterialCardView materialSmoothContainer;

  @NonNull
  public final ImageView originalImageDescratch;

  @NonNull
  public final TextView proLocked;

  @NonNull
  public final Button selectPhotoButtonDescratch;

  /**
   * sharpButton and smoothButton are found by searching the whole root, so bind does not check
   * that they sit inside smoothContainer.
   */
  @NonNull
  public final MaterialButton sharpButton;

  @NonNull
  public final MaterialButton smoothButton;

  @NonNull
  public final MaterialButtonToggleGroup smoothContainer;

  /**
   * Reached only from bind after every lookup returned a view; the parameter order must match the
   * call in bind, because swapping two same-typed arguments would compile and bind the wrong
   * views.
   */
  private FragmentDescratchBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout containerDescratchFirst,
                                   @NonNull ConstraintLayout containerDescratchSecond,
                                   @NonNull Button descratchButton,
                                   @NonNull ConstraintLayout descratchRoot,
                                   @NonNull ConstraintLayout explanationTextDescratch,
                                   @NonNull TextView explanationTextFirstDescratch,
                                   @NonNull TextView explanationTextMainDescratch,
                                   @NonNull TextView explanationTextSecondDescratch,
                                   @NonNull ImageView iconImageDescratch,
                                   @NonNull MaterialCardView materialSmoothContainer,
                                   @NonNull ImageView originalImageDescratch,
                                   @NonNull TextView proLocked,
                                   @NonNull Button selectPhotoButtonDescratch,
                                   @NonNull MaterialButton sharpButton,
                                   @NonNull MaterialButton smoothButton,
                                   @NonNull MaterialButtonToggleGroup smoothContainer) {
    this.rootView = rootView;
    this.containerDescratchFirst = containerDescratchFirst;
    this.containerDescratchSecond = containerDescratchSecond;
    this.descratchButton = descratchButton;
    this.descratchRoot = descratchRoot;
    this.explanationTextDescratch = explanationTextDescratch;
    this.explanationTextFirstDescratch = explanationTextFirstDescratch;
    this.explanationTextMainDescratch = explanationTextMainDescratch;
    this.explanationTextSecondDescratch = explanationTextSecondDescratch;
    this.iconImageDescratch = iconImageDescratch;
    this.materialSmoothContainer = materialSmoothContainer;
    this.originalImageDescratch = originalImageDescratch;
    this.proLocked = proLocked;
    this.selectPhotoButtonDescratch = selectPhotoButtonDescratch;
    this.sharpButton = sharpButton;
    this.smoothButton = smoothButton;
    this.smoothContainer = smoothContainer;
  }

  /**
   * Returns the view that was inflated or passed to bind, the same object as descratchRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so no layout parameters come from a container at inflation time.
   */
  @NonNull
  public static FragmentDescratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescratchBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent provide layout parameters while the inflater leaves it unattached; the
    // addView below attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_descratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescratchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores id before searching, so a break leaves id on the missing view's id for
    // the message below. Lookups stop at the first failure; for example, if sharp_button is
    // absent, smooth_button and smooth_container are never searched.
    missingId: {
      id = R.id.container_descratch_first;
      ConstraintLayout containerDescratchFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerDescratchFirst == null) {
        break missingId;
      }

      id = R.id.container_descratch_second;
      ConstraintLayout containerDescratchSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerDescratchSecond == null) {
        break missingId;
      }

      id = R.id.descratch_button;
      Button descratchButton = ViewBindings.findChildViewById(rootView, id);
      if (descratchButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id keeps the previous lookup's value; a top
      // element that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout descratchRoot = (ConstraintLayout) rootView;

      id = R.id.explanation_text_descratch;
      ConstraintLayout explanationTextDescratch = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextDescratch == null) {
        break missingId;
      }

      id = R.id.explanation_text_first_descratch;
      TextView explanationTextFirstDescratch = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextFirstDescratch == null) {
        break missingId;
      }

      id = R.id.explanation_text_main_descratch;
      TextView explanationTextMainDescratch = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextMainDescratch == null) {
        break missingId;
      }

      id = R.id.explanation_text_second_descratch;
      TextView explanationTextSecondDescratch = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextSecondDescratch == null) {
        break missingId;
      }

      id = R.id.icon_image_descratch;
      ImageView iconImageDescratch = ViewBindings.findChildViewById(rootView, id);
      if (iconImageDescratch == null) {
        break missingId;
      }

      id = R.id.material_smooth_container;
      MaterialCardView materialSmoothContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialSmoothContainer == null) {
        break missingId;
      }

      id = R.id.original_image_descratch;
      ImageView originalImageDescratch = ViewBindings.findChildViewById(rootView, id);
      if (originalImageDescratch == null) {
        break missingId;
      }

      // Same id name as in the colorizer layout; the search is limited to this root, so it cannot
      // return the colorizer's view.
      id = R.id.pro_locked;
      TextView proLocked = ViewBindings.findChildViewById(rootView, id);
      if (proLocked == null) {
        break missingId;
      }

      id = R.id.select_photo_button_descratch;
      Button selectPhotoButtonDescratch = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoButtonDescratch == null) {
        break missingId;
      }

      id = R.id.sharp_button;
      MaterialButton sharpButton = ViewBindings.findChildViewById(rootView, id);
      if (sharpButton == null) {
        break missingId;
      }

      id = R.id.smooth_button;
      MaterialButton smoothButton = ViewBindings.findChildViewById(rootView, id);
      if (smoothButton == null) {
        break missingId;
      }

      id = R.id.smooth_container;
      MaterialButtonToggleGroup smoothContainer = ViewBindings.findChildViewById(rootView, id);
      if (smoothContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; rootView and descratchRoot are passed as the
      // same object.
      return new FragmentDescratchBinding((ConstraintLayout) rootView, containerDescratchFirst,
              containerDescratchSecond, descratchButton, descratchRoot, explanationTextDescratch,
              explanationTextFirstDescratch, explanationTextMainDescratch,
              explanationTextSecondDescratch, iconImageDescratch, materialSmoothContainer,
              originalImageDescratch, proLocked, selectPhotoButtonDescratch, sharpButton,
              smoothButton, smoothContainer);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the exception message
    // ends in a readable name such as id/smooth_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
