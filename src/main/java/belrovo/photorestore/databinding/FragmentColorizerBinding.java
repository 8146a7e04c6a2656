/*
 * Binds the fragment_colorizer layout into one object with typed references to its buttons, option
 * card, brightness and intensity sliders with their labels, two checkboxes, images and explanation
 * texts. A caller either inflates the layout through one of the inflate methods or hands an
 * existing view to bind. Both routes finish in bind, which looks up twenty-two children by id in a
 * fixed order and builds the instance only when every one is found. The object stores nothing
 * besides these view references.
 */
package belrovo.photorestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import belrovo.photorestore.R;

public final class FragmentColorizerBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and colorizeRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button colorizeButton;

  @NonNull
  public final MaterialCardView colorizeOptions;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout colorizeRoot;

  @NonNull
  public final LinearLayoutCompat containerBrightnessOptions;

  @NonNull
  public final ConstraintLayout containerColorizeFirst;

  @NonNull
  public final ConstraintLayout containerColorizeSecond;

  @NonNull
  public final LinearLayoutCompat containerIntensityOptions;

  /**
   * Typed as a ConstraintLayout rather than a TextView; the generic lookup in bind takes its type
   * from this declaration, so a different element under explanation_text_colorize would fail with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout explanationTextColorize;

  @NonNull
  public final TextView explanationTextFirst;

  @NonNull
  public final TextView explanationTextMain;

  @NonNull
  public final TextView explanationTextSecond;

  @NonNull
  public final CheckBox filterCheckbox;

  @NonNull
  public final ImageView iconImageColorize;

  @NonNull
  public final ImageView originalImageColorize;

  /**
   * The id name pro_locked also appears in the descratch layout; each lookup searches only under
   * its own root, so the two cannot pick up each other's view.
   */
  @NonNull
  public final TextView proLocked;

  @NonNull
  public final Button selectPhotoButton;

  @NonNull
  public final Slider sliderBrightness;

  @NonNull
  public final Slider sliderIntensity;

  @NonNull
  public final TextView textBrightness;

  @NonNull
  public final TextView textEffect;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView textIntensity;

  @NonNull
  public final CheckBox vibrantCheckbox;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null here; many
   * parameters share a type, so a change in order would still compile and silently mix up views.
   */
  private FragmentColorizerBinding(@NonNull ConstraintLayout rootView, @NonNull Button colorizeButton,
      @NonNull MaterialCardView colorizeOptions, @NonNull ConstraintLayout colorizeRoot,
      @NonNull LinearLayoutCompat containerBrightnessOptions,
      @NonNull ConstraintLayout containerColorizeFirst,
      @NonNull ConstraintLayout containerColorizeSecond,
      @NonNull LinearLayoutCompat containerIntensityOptions,
      @NonNull ConstraintLayout explanationTextColorize, @NonNull TextView explanationTextFirst,
      @NonNull TextView explanationTextMain, @NonNull TextView explanationTextSecond,
      @NonNull CheckBox filterCheckbox, @NonNull ImageView iconImageColorize,
      @NonNull ImageView originalImageColorize, @NonNull TextView proLocked,
      @NonNull Button selectPhotoButton, @NonNull Slider sliderBrightness,
      @NonNull Slider sliderIntensity, @NonNull TextView textBrightness,
      @NonNull TextView textEffect, @NonNull TextView textFilter, @NonNull TextView textIntensity,
      @NonNull CheckBox vibrantCheckbox) {
    this.rootView = rootView;
    this.colorizeButton = colorizeButton;
    this.colorizeOptions = colorizeOptions;
    this.colorizeRoot = colorizeRoot;
    this.containerBrightnessOptions = containerBrightnessOptions;
    this.containerColorizeFirst = containerColorizeFirst;
    this.containerColorizeSecond = containerColorizeSecond;
    this.containerIntensityOptions = containerIntensityOptions;
    this.explanationTextColorize = explanationTextColorize;
    this.explanationTextFirst = explanationTextFirst;
    this.explanationTextMain = explanationTextMain;
    this.explanationTextSecond = explanationTextSecond;
    this.filterCheckbox = filterCheckbox;
    this.iconImageColorize = iconImageColorize;
    this.originalImageColorize = originalImageColorize;
    this.proLocked = proLocked;
    this.selectPhotoButton = selectPhotoButton;
    this.sliderBrightness = sliderBrightness;
    this.sliderIntensity = sliderIntensity;
    this.textBrightness = textBrightness;
    this.textEffect = textEffect;
    this.textFilter = textFilter;
    this.textIntensity = textIntensity;
    this.vibrantCheckbox = vibrantCheckbox;
  }

  /**
   * Returns the view that was inflated or passed to bind, the same object held in colorizeRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the root gets no layout parameters from a container until it is added
   * to one.
   */
  @NonNull
  public static FragmentColorizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets parent supply layout parameters without the inflater attaching the view; the
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_colorizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing a required id fails the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentColorizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: every lookup sets id before searching, so a break leaves id on the view that
    // was not found, and control drops to the exception after the block. Only the first missing id
    // is reported; for example, if filter_checkbox and text_filter were both absent, the message
    // names filter_checkbox and text_filter is never searched.
    missingId: {
      id = R.id.colorize_button;
      Button colorizeButton = ViewBindings.findChildViewById(rootView, id);
      if (colorizeButton == null) {
        break missingId;
      }

      id = R.id.colorize_options;
      MaterialCardView colorizeOptions = ViewBindings.findChildViewById(rootView, id);
      if (colorizeOptions == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if the top element is not a
      // ConstraintLayout, and id is not changed because no search happens.
      ConstraintLayout colorizeRoot = (ConstraintLayout) rootView;

      id = R.id.container_brightness_options;
      LinearLayoutCompat containerBrightnessOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerBrightnessOptions == null) {
        break missingId;
      }

      id = R.id.container_colorize_first;
      ConstraintLayout containerColorizeFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerColorizeFirst == null) {
        break missingId;
      }

      id = R.id.container_colorize_second;
      ConstraintLayout containerColorizeSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerColorizeSecond == null) {
        break missingId;
      }

      id = R.id.container_intensity_options;
      LinearLayoutCompat containerIntensityOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerIntensityOptions == null) {
        break missingId;
      }

      id = R.id.explanation_text_colorize;
      ConstraintLayout explanationTextColorize = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextColorize == null) {
        break missingId;
      }

      id = R.id.explanation_text_first;
      TextView explanationTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextFirst == null) {
        break missingId;
      }

      id = R.id.explanation_text_main;
      TextView explanationTextMain = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextMain == null) {
        break missingId;
      }

      id = R.id.explanation_text_second;
      TextView explanationTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextSecond == null) {
        break missingId;
      }

      id = R.id.filter_checkbox;
      CheckBox filterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckbox == null) {
        break missingId;
      }

      id = R.id.icon_image_colorize;
      ImageView iconImageColorize = ViewBindings.findChildViewById(rootView, id);
      if (iconImageColorize == null) {
        break missingId;
      }

      id = R.id.original_image_colorize;
      ImageView originalImageColorize = ViewBindings.findChildViewById(rootView, id);
      if (originalImageColorize == null) {
        break missingId;
      }

      id = R.id.pro_locked;
      TextView proLocked = ViewBindings.findChildViewById(rootView, id);
      if (proLocked == null) {
        break missingId;
      }

      id = R.id.select_photo_button;
      Button selectPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoButton == null) {
        break missingId;
      }

      id = R.id.slider_brightness;
      Slider sliderBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightness == null) {
        break missingId;
      }

      id = R.id.slider_intensity;
      Slider sliderIntensity = ViewBindings.findChildViewById(rootView, id);
      if (sliderIntensity == null) {
        break missingId;
      }

      id = R.id.text_brightness;
      TextView textBrightness = ViewBindings.findChildViewById(rootView, id);
      if (textBrightness == null) {
        break missingId;
      }

      id = R.id.text_effect;
      TextView textEffect = ViewBindings.findChildViewById(rootView, id);
      if (textEffect == null) {
        break missingId;
      }

      id = R.id.text_filter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.text_intensity;
      TextView textIntensity = ViewBindings.findChildViewById(rootView, id);
      if (textIntensity == null) {
        break missingId;
      }

      id = R.id.vibrant_checkbox;
      CheckBox vibrantCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (vibrantCheckbox == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order; rootView and colorizeRoot are
      // passed as the same object.
      return new FragmentColorizerBinding((ConstraintLayout) rootView, colorizeButton,
          colorizeOptions, colorizeRoot, containerBrightnessOptions, containerColorizeFirst,
          containerColorizeSecond, containerIntensityOptions, explanationTextColorize,
          explanationTextFirst, explanationTextMain, explanationTextSecond, filterCheckbox,
          iconImageColorize, originalImageColorize, proLocked, selectPhotoButton, sliderBrightness,
          sliderIntensity, textBrightness, textEffect, textFilter, textIntensity, vibrantCheckbox);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in a readable name such as id/text_effect rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
