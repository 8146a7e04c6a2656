/*
 * Binds the fragment_preview layout, holding typed references to a frame container, an image, two
 * buttons and the root ConstraintLayout under a second name. Both inflate methods pass the
 * inflated view to bind, and callers may also call bind on an existing view. bind searches four
 * children by id in a fixed order and builds the instance only when all four are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package belrovo.photorestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belrovo.photorestore.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout beforeAfterContainer;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final Button deletePhotoButton;

  /**
   * Not found by id: bind assigns the root itself, so this is the same ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout previewFragment;

  @NonNull
  public final Button saveToGalleryButton;

  /**
   * Reached only from bind after every lookup succeeded; the two Button parameters are adjacent in
   * type, so swapping them would compile and bind the wrong buttons.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout beforeAfterContainer,
                                 @NonNull ImageView checkmarkImage,
                                 @NonNull Button deletePhotoButton,
                                 @NonNull ConstraintLayout previewFragment,
                                 @NonNull Button saveToGalleryButton) {
    this.rootView = rootView;
    this.beforeAfterContainer = beforeAfterContainer;
    this.checkmarkImage = checkmarkImage;
    this.deletePhotoButton = deletePhotoButton;
    this.previewFragment = previewFragment;
    this.saveToGalleryButton = saveToGalleryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent provide layout parameters without attaching; the addView below attaches
    // the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores id first, so a break leaves id on the missing view; for example, if
    // checkmark_image is absent, delete_photo_button and save_to_gallery_button are never
    // searched.
    missingId: {
      id = R.id.before_after_container;
      FrameLayout beforeAfterContainer = ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterContainer == null) {
        break missingId;
      }

      id = R.id.checkmark_image;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.delete_photo_button;
      Button deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id keeps the previous value; a top element that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout previewFragment = (ConstraintLayout) rootView;

      id = R.id.save_to_gallery_button;
      Button saveToGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryButton == null) {
        break missingId;
      }

      // rootView and previewFragment are passed as the same object, in the order the constructor
      // declares.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, beforeAfterContainer,
          checkmarkImage, deletePhotoButton, previewFragment, saveToGalleryButton);
    }
    // getResourceName converts the numeric id to a name such as id/save_to_gallery_button so that
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
