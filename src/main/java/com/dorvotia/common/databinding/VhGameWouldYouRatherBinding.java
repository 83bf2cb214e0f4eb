/*
 * Holds typed references to the views of the vh_game_would_you_rather layout, whose root is a
 * MaterialCardView. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind can also wrap a tree the caller inflated elsewhere. bind looks up each required child
 * by id in a fixed order and calls the private constructor only after every lookup has succeeded,
 * so a binding never holds a missing view. Callers use the public final fields to reach the views,
 * and getRoot() to place the card on screen or in a parent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhGameWouldYouRatherBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind stores this same object in card as well, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the root itself, cast from the view passed to bind, and is not found by an id lookup;
   * a root of another class fails there with ClassCastException.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView gameTitleImg;

  @NonNull
  public final MaterialButton option1Button;

  @NonNull
  public final MaterialButton option2Button;

  @NonNull
  public final MaterialButton shuffleButton;

  @NonNull
  public final MaterialTextView shuffleTooltips;

  @NonNull
  public final MaterialButton btnShuffleQuestion;

  @NonNull
  public final ImageView imageViewShuffleToolTips;

  @NonNull
  public final MaterialTextView textViewGameAnswer1;

  @NonNull
  public final MaterialTextView textViewGameAnswer2;

  @NonNull
  public final MaterialTextView textViewShuffleToolTips;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private VhGameWouldYouRatherBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView gameTitleImg,
      @NonNull MaterialButton option1Button, @NonNull MaterialButton option2Button,
      @NonNull MaterialButton shuffleButton, @NonNull MaterialTextView shuffleTooltips, @NonNull MaterialButton btnShuffleQuestion, @NonNull ImageView imageViewShuffleToolTips, @NonNull MaterialTextView textViewGameAnswer1, @NonNull MaterialTextView textViewGameAnswer2, @NonNull MaterialTextView textViewShuffleToolTips) {
    this.rootView = rootView;
    this.card = card;
    this.gameTitleImg = gameTitleImg;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
    this.shuffleButton = shuffleButton;
    this.shuffleTooltips = shuffleTooltips;
    this.btnShuffleQuestion = btnShuffleQuestion;
    this.imageViewShuffleToolTips = imageViewShuffleToolTips;
    this.textViewGameAnswer1 = textViewGameAnswer1;
    this.textViewGameAnswer2 = textViewGameAnswer2;
    this.textViewShuffleToolTips = textViewShuffleToolTips;
  }

  /**
   * Narrows ViewBinding.getRoot() from View to MaterialCardView, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no parent to build layout
   * params for the root, and its layout_ attributes are ignored.
   */
  @NonNull
  public static VhGameWouldYouRatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, then adds the root itself when attachToParent is
   * true. parent is optional only when attachToParent is false, since addView on a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static VhGameWouldYouRatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_game_would_you_rather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGameWouldYouRatherBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and throws below.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    missingId: {
      // The order of lookups decides which id is reported. If option1Button and shuffleButton are
      // both absent, the error names option1Button, and the later ids are never searched for. Each
      // result goes into a typed local through an unchecked generic cast, so a view of the wrong
      // class throws ClassCastException instead.
      id = R.id.gameTitleImg;
      ImageView gameTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleImg == null) {
        break missingId;
      }

      id = R.id.option1Button;
      MaterialButton option1Button = ViewBindings.findChildViewById(rootView, id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.option2Button;
      MaterialButton option2Button = ViewBindings.findChildViewById(rootView, id);
      if (option2Button == null) {
        break missingId;
      }

      id = R.id.shuffleButton;
      MaterialButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.shuffleTooltips;
      MaterialTextView shuffleTooltips = ViewBindings.findChildViewById(rootView, id);
      if (shuffleTooltips == null) {
        break missingId;
      }

      id = R.id.btnShuffleQuestion;

      MaterialButton btnShuffleQuestion = ViewBindings.findChildViewById(rootView, id);

      if (btnShuffleQuestion == null) {

        break missingId;

      }


      id = R.id.imageViewShuffleToolTips;


      ImageView imageViewShuffleToolTips = ViewBindings.findChildViewById(rootView, id);


      if (imageViewShuffleToolTips == null) {


        break missingId;


      }



      id = R.id.textViewGameAnswer1;



      MaterialTextView textViewGameAnswer1 = ViewBindings.findChildViewById(rootView, id);



      if (textViewGameAnswer1 == null) {



        break missingId;



      }




      id = R.id.textViewGameAnswer2;




      MaterialTextView textViewGameAnswer2 = ViewBindings.findChildViewById(rootView, id);




      if (textViewGameAnswer2 == null) {




        break missingId;




      }





      id = R.id.textViewShuffleToolTips;





      MaterialTextView textViewShuffleToolTips = ViewBindings.findChildViewById(rootView, id);





      if (textViewShuffleToolTips == null) {





        break missingId;





      }






      // Reached only when all ten child lookups returned a view; the root is passed twice, once as
      // rootView and once as card.
      return new VhGameWouldYouRatherBinding((MaterialCardView) rootView, card, gameTitleImg,
          option1Button, option2Button, shuffleButton, shuffleTooltips, btnShuffleQuestion, imageViewShuffleToolTips, textViewGameAnswer1, textViewGameAnswer2, textViewShuffleToolTips);
    }
    // id still holds the lookup that failed. getResourceName turns it into its full resource name
    // for the message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
