/*
 * Gives typed, non-null access to the views of the fragment_restore layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by id in a fixed order, and either returns a binding holding all of them
 * or throws naming the first id it could not find. A binding never changes once built: every field
 * is final and is set once by the private constructor, and getRoot returns the same
 * ConstraintLayout that bind received.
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
 * Instances come only from bind, because the constructor is private; that guarantees every public
 * field was found in the tree.
 */
public final class FragmentRestoreBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to ConstraintLayout, so a layout whose root is another
   * type fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backgroundButton;

  @NonNull
  public final ConstraintLayout containerRestoreFirst;

  @NonNull
  public final ConstraintLayout containerRestoreSecond;

  @NonNull
  public final MaterialButton deepButton;

  @NonNull
  public final MaterialButton enhance;

  @NonNull
  public final MaterialButtonToggleGroup enhanceContainer;

  @NonNull
  public final TextView explanationTextFirstRestore;

  @NonNull
  public final TextView explanationTextMainRestore;

  @NonNull
  public final ConstraintLayout explanationTextRestore;

  @NonNull
  public final TextView explanationTextSecondRestore;

  @NonNull
  public final TextView explanationTextThirdRestore;

  @NonNull
  public final ImageView iconImageRestore;

  @NonNull
  public final MaterialButton lightButton;

  @NonNull
  public final MaterialCardView materialRestoreContainer;

  @NonNull
  public final ImageView originalImageRestore;

  @NonNull
  public final TextView proLocked;

  @NonNull
  public final Button restoreButton;

  @NonNull
  public final MaterialButton restoreColorButton;

  @NonNull
  public final MaterialButtonToggleGroup restoreContainer;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout restoreRoot;

  @NonNull
  public final Button selectPhotoButtonRestore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * non-null and is simply stored.
   */
  private FragmentRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backgroundButton, @NonNull ConstraintLayout containerRestoreFirst,
      @NonNull ConstraintLayout containerRestoreSecond, @NonNull MaterialButton deepButton,
      @NonNull MaterialButton enhance, @NonNull MaterialButtonToggleGroup enhanceContainer,
      @NonNull TextView explanationTextFirstRestore, @NonNull TextView explanationTextMainRestore,
      @NonNull ConstraintLayout explanationTextRestore,
      @NonNull TextView explanationTextSecondRestore,
      @NonNull TextView explanationTextThirdRestore, @NonNull ImageView iconImageRestore,
      @NonNull MaterialButton lightButton, @NonNull MaterialCardView materialRestoreContainer,
      @NonNull ImageView originalImageRestore, @NonNull TextView proLocked,
      @NonNull Button restoreButton, @NonNull MaterialButton restoreColorButton,
      @NonNull MaterialButtonToggleGroup restoreContainer, @NonNull ConstraintLayout restoreRoot,
      @NonNull Button selectPhotoButtonRestore) {
    this.rootView = rootView;
    this.backgroundButton = backgroundButton;
    this.containerRestoreFirst = containerRestoreFirst;
    this.containerRestoreSecond = containerRestoreSecond;
    this.deepButton = deepButton;
    this.enhance = enhance;
    this.enhanceContainer = enhanceContainer;
    this.explanationTextFirstRestore = explanationTextFirstRestore;
    this.explanationTextMainRestore = explanationTextMainRestore;
    this.explanationTextRestore = explanationTextRestore;
    this.explanationTextSecondRestore = explanationTextSecondRestore;
    this.explanationTextThirdRestore = explanationTextThirdRestore;
    this.iconImageRestore = iconImageRestore;
    this.lightButton = lightButton;
    this.materialRestoreContainer = materialRestoreContainer;
    this.originalImageRestore = originalImageRestore;
    this.proLocked = proLocked;
    this.restoreButton = restoreButton;
    this.restoreColorButton = restoreColorButton;
    this.restoreContainer = restoreContainer;
    this.restoreRoot = restoreRoot;
    this.selectPhotoButtonRestore = selectPhotoButtonRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from any container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for that container.
   * Attachment is always false there and is done by the explicit addView instead, so the inflater
   * always returns the layout's own root and not the parent.
   */
  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a required view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the
    // missing view, and control falls to the error path below. Lookups run in source order, so
    // only the first absent view is reported; for example, if both enhance and pro_locked are
    // absent, the message names enhance.
    missingId: {
      id = R.id.background_button;
      // findChildViewById returns null when nothing under rootView has this id. The result's type
      // comes from the assignment, so a view of some other class under this id fails with
      // ClassCastException rather than reaching the null check.
      MaterialButton backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.container_restore_first;
      ConstraintLayout containerRestoreFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerRestoreFirst == null) {
        break missingId;
      }

      id = R.id.container_restore_second;
      ConstraintLayout containerRestoreSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerRestoreSecond == null) {
        break missingId;
      }

      id = R.id.deep_button;
      MaterialButton deepButton = ViewBindings.findChildViewById(rootView, id);
      if (deepButton == null) {
        break missingId;
      }

      id = R.id.enhance;
      MaterialButton enhance = ViewBindings.findChildViewById(rootView, id);
      if (enhance == null) {
        break missingId;
      }

      id = R.id.enhance_container;
      MaterialButtonToggleGroup enhanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (enhanceContainer == null) {
        break missingId;
      }

      id = R.id.explanation_text_first_restore;
      TextView explanationTextFirstRestore = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextFirstRestore == null) {
        break missingId;
      }

      id = R.id.explanation_text_main_restore;
      TextView explanationTextMainRestore = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextMainRestore == null) {
        break missingId;
      }

      id = R.id.explanation_text_restore;
      ConstraintLayout explanationTextRestore = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextRestore == null) {
        break missingId;
      }

      id = R.id.explanation_text_second_restore;
      TextView explanationTextSecondRestore = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextSecondRestore == null) {
        break missingId;
      }

      id = R.id.explanation_text_third_restore;
      TextView explanationTextThirdRestore = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextThirdRestore == null) {
        break missingId;
      }

      id = R.id.icon_image_restore;
      ImageView iconImageRestore = ViewBindings.findChildViewById(rootView, id);
      if (iconImageRestore == null) {
        break missingId;
      }

      id = R.id.light_button;
      MaterialButton lightButton = ViewBindings.findChildViewById(rootView, id);
      if (lightButton == null) {
        break missingId;
      }

      id = R.id.material_restore_container;
      MaterialCardView materialRestoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialRestoreContainer == null) {
        break missingId;
      }

      id = R.id.original_image_restore;
      ImageView originalImageRestore = ViewBindings.findChildViewById(rootView, id);
      if (originalImageRestore == null) {
        break missingId;
      }

      id = R.id.pro_locked;
      TextView proLocked = ViewBindings.findChildViewById(rootView, id);
      if (proLocked == null) {
        break missingId;
      }

      id = R.id.restore_button;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.restore_color_button;
      MaterialButton restoreColorButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreColorButton == null) {
        break missingId;
      }

      id = R.id.restore_container;
      MaterialButtonToggleGroup restoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (restoreContainer == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this view, so restoreRoot can never be
      // missing. id is left holding restore_container's value, which does no harm because only a
      // break reads it.
      ConstraintLayout restoreRoot = (ConstraintLayout) rootView;

      id = R.id.select_photo_button_restore;
      Button selectPhotoButtonRestore = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoButtonRestore == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so the binding is never partly filled.
      return new FragmentRestoreBinding((ConstraintLayout) rootView, backgroundButton,
          containerRestoreFirst, containerRestoreSecond, deepButton, enhance, enhanceContainer,
          explanationTextFirstRestore, explanationTextMainRestore, explanationTextRestore,
          explanationTextSecondRestore, explanationTextThirdRestore, iconImageRestore, lightButton,
          materialRestoreContainer, originalImageRestore, proLocked, restoreButton,
          restoreColorButton, restoreContainer, restoreRoot, selectPhotoButtonRestore);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "belrovo.photorestore:id/pro_locked", which reads better in a crash log than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller of inflate or bind gets this exception
    // instead of a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
