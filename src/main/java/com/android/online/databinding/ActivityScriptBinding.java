/*
 * Gives callers typed fields for the views of the activity_script layout, so they do not have to
 * look each view up by id. Callers use an inflate overload, which builds the tree from
 * R.layout.activity_script and hands its root to bind, or they call bind on a tree that already
 * exists. bind searches for 36 required children one after another. It stops at the first one that
 * is absent and throws with that view's resource name. Only when every lookup succeeds does it
 * construct the binding, and it stores the root ConstraintLayout as both rootContainer and
 * mainLayout.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.iplayer.widget.VideoPlayer;
import com.android.online.R;
import com.android.online.widget.CircularCountdownView;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

// ViewBinding for activity_script.xml

public final class ActivityScriptBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills this with the same ConstraintLayout object it stores in
     * mainLayout, so for bindings made by bind the two fields point at one view.
     */
    public final ConstraintLayout rootContainer;
    /**
     * Every field is set once in the constructor and never reassigned; for a binding produced by
     * bind each one is non-null, because bind refuses to construct the object if any required
     * lookup comes back empty.
     */
    public final ConstraintLayout liveRoomLayout;
    public final CircularCountdownView countdownView;
    public final CardView musicCard;
    public final CardView videoCard;
    public final AppCompatImageView backToTopIcon;
    public final AppCompatImageView liveRoomIcon;
    public final AppCompatImageView musicIcon;
    public final AppCompatImageView musicCloseIcon;
    public final AppCompatImageView playMusicIcon;
    public final AppCompatImageView videoIcon;
    public final AppCompatImageView videoCloseIcon;
    public final AppCompatImageView videoCoverIcon;
    public final AppCompatImageView videoPlayIcon;
    public final LinearLayoutCompat advanceLayout;
    public final LinearLayoutCompat bottomLayout;
    /**
     * Typed as ShapeLinearLayout, unlike its LinearLayoutCompat siblings, so the view under
     * R.id.ll_live must be that class or bind fails with a ClassCastException.
     */
    public final ShapeLinearLayout liveLayout;
    public final LinearLayoutCompat moreLayout;
    public final LinearLayoutCompat musicLayout;
    public final LinearLayoutCompat recedeLayout;
    public final LinearLayoutCompat tipsLayout;
    public final LinearLayoutCompat videoLayout;
    /**
     * Not found by id: bind obtains it by casting its rootView argument, making it the same object
     * as rootContainer.
     */
    public final ConstraintLayout mainLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView barrageRecyclerView;
    public final TitleBar titleBar;
    public final AppCompatTextView durationText;
    public final AppCompatTextView liveGiftText;
    public final AppCompatTextView liveLikeText;
    public final AppCompatTextView liveNumText;
    public final AppCompatTextView liveRoomText;
    public final AppCompatTextView musicText;
    /**
     * pointsText and startText are ShapeTextView, not AppCompatTextView, and the cast in bind
     * requires the layout to declare them as that class.
     */
    public final ShapeTextView pointsText;
    public final ShapeTextView startText;
    public final AppCompatTextView tipsText;
    public final AppCompatTextView videoNameText;
    /**
     * The view under R.id.video_player must be a com.android.iplayer VideoPlayer, or the cast in
     * bind throws.
     */
    public final VideoPlayer videoPlayer;
    /**
     * resizeHandle is the last required child that bind checks, so it is reported only when every
     * earlier lookup succeeded.
     */
    public final FrameLayout resizeHandle;

    /**
     * Stores each argument unchanged with no checks; the non-null guarantee comes only from bind,
     * so anyone calling this directly must supply the full set. The root is passed first and again
     * in the mainLayout position.
     */
    public ActivityScriptBinding(ConstraintLayout rootContainer, ConstraintLayout liveRoomLayout, CircularCountdownView countdownView, CardView musicCard, CardView videoCard, AppCompatImageView backToTopIcon, AppCompatImageView liveRoomIcon, AppCompatImageView musicIcon, AppCompatImageView musicCloseIcon, AppCompatImageView playMusicIcon, AppCompatImageView videoIcon, AppCompatImageView videoCloseIcon, AppCompatImageView videoCoverIcon, AppCompatImageView videoPlayIcon, LinearLayoutCompat advanceLayout, LinearLayoutCompat bottomLayout, ShapeLinearLayout liveLayout, LinearLayoutCompat moreLayout, LinearLayoutCompat musicLayout, LinearLayoutCompat recedeLayout, LinearLayoutCompat tipsLayout, LinearLayoutCompat videoLayout, ConstraintLayout mainLayout, RecyclerView recyclerView, RecyclerView barrageRecyclerView, TitleBar titleBar, AppCompatTextView durationText, AppCompatTextView liveGiftText, AppCompatTextView liveLikeText, AppCompatTextView liveNumText, AppCompatTextView liveRoomText, AppCompatTextView musicText, ShapeTextView pointsText, ShapeTextView startText, AppCompatTextView tipsText, AppCompatTextView videoNameText, VideoPlayer videoPlayer, FrameLayout resizeHandle) {
        this.rootContainer = rootContainer;
        this.liveRoomLayout = liveRoomLayout;
        this.countdownView = countdownView;
        this.musicCard = musicCard;
        this.videoCard = videoCard;
        this.backToTopIcon = backToTopIcon;
        this.liveRoomIcon = liveRoomIcon;
        this.musicIcon = musicIcon;
        this.musicCloseIcon = musicCloseIcon;
        this.playMusicIcon = playMusicIcon;
        this.videoIcon = videoIcon;
        this.videoCloseIcon = videoCloseIcon;
        this.videoCoverIcon = videoCoverIcon;
        this.videoPlayIcon = videoPlayIcon;
        this.advanceLayout = advanceLayout;
        this.bottomLayout = bottomLayout;
        this.liveLayout = liveLayout;
        this.moreLayout = moreLayout;
        this.musicLayout = musicLayout;
        this.recedeLayout = recedeLayout;
        this.tipsLayout = tipsLayout;
        this.videoLayout = videoLayout;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.barrageRecyclerView = barrageRecyclerView;
        this.titleBar = titleBar;
        this.durationText = durationText;
        this.liveGiftText = liveGiftText;
        this.liveLikeText = liveLikeText;
        this.liveNumText = liveNumText;
        this.liveRoomText = liveRoomText;
        this.musicText = musicText;
        this.pointsText = pointsText;
        this.startText = startText;
        this.tipsText = tipsText;
        this.videoNameText = videoNameText;
        this.videoPlayer = videoPlayer;
        this.resizeHandle = resizeHandle;
    }

    /**
     * Satisfies ViewBinding with the top-level view of the bound tree, which is the object bind
     * cast from its rootView argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootContainer;
    }

    /**
     * With no parent, the inflater has no container to build layout params for, so the root's
     * layout_* attributes are not applied until the view is added to some parent.
     */
    public static ActivityScriptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since addView is then
     * called on it. Passing a parent without attaching still lets the inflater build layout params
     * that suit that container.
     */
    public static ActivityScriptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself rather
        // than the parent. With attach set to true it would return the parent, and bind would then
        // try to cast the parent as this layout's root.
        View root = inflater.inflate(R.layout.activity_script, parent, false);
        // Attaching is done by hand after inflation, so the parent gains the child while bind
        // still receives the real root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validates an inflated activity_script tree and wraps it. rootView must be the layout's top
     * ConstraintLayout. Children are searched among rootView's descendants, and a view that is
     * found under an expected id but is of another class throws ClassCastException from its cast.
     */
    public static ActivityScriptBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, and the code after the block can name that id.
        int id;
        // The labeled block acts as a single failure exit: any null lookup breaks to the throw
        // below, while full success returns from inside the block and never reaches the throw.
        missingId: {
            // Each step assigns id before its lookup, so the order of these steps decides which
            // view gets reported when several are missing. Example: if both countdown and
            // ll_bottom are absent, only countdown is named.
            id = R.id.cl_live_room;
            ConstraintLayout liveRoomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (liveRoomLayout == null) {
                break missingId;
            }
            id = R.id.countdown;
            CircularCountdownView countdownView = (CircularCountdownView) ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }
            id = R.id.cv_music;
            CardView musicCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (musicCard == null) {
                break missingId;
            }
            id = R.id.cv_video;
            CardView videoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (videoCard == null) {
                break missingId;
            }
            id = R.id.iv_back_to_top;
            AppCompatImageView backToTopIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backToTopIcon == null) {
                break missingId;
            }
            id = R.id.iv_live_room;
            AppCompatImageView liveRoomIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (liveRoomIcon == null) {
                break missingId;
            }
            id = R.id.iv_music;
            AppCompatImageView musicIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicIcon == null) {
                break missingId;
            }
            id = R.id.iv_music_close;
            AppCompatImageView musicCloseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicCloseIcon == null) {
                break missingId;
            }
            id = R.id.iv_play_music;
            AppCompatImageView playMusicIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (playMusicIcon == null) {
                break missingId;
            }
            id = R.id.iv_video;
            AppCompatImageView videoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }
            id = R.id.iv_video_close;
            AppCompatImageView videoCloseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoCloseIcon == null) {
                break missingId;
            }
            id = R.id.iv_video_cover;
            AppCompatImageView videoCoverIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoCoverIcon == null) {
                break missingId;
            }
            id = R.id.iv_video_play;
            AppCompatImageView videoPlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayIcon == null) {
                break missingId;
            }
            id = R.id.ll_advance;
            LinearLayoutCompat advanceLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (advanceLayout == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayoutCompat bottomLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.ll_live;
            ShapeLinearLayout liveLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (liveLayout == null) {
                break missingId;
            }
            id = R.id.ll_more;
            LinearLayoutCompat moreLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }
            id = R.id.ll_music;
            LinearLayoutCompat musicLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (musicLayout == null) {
                break missingId;
            }
            id = R.id.ll_recede;
            LinearLayoutCompat recedeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (recedeLayout == null) {
                break missingId;
            }
            id = R.id.ll_tips;
            LinearLayoutCompat tipsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }
            id = R.id.ll_video;
            LinearLayoutCompat videoLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }
            // The root is cast rather than searched for, because findChildViewById looks only
            // below rootView. This cast has no null check and throws ClassCastException if the
            // root is another class. If ll_video is missing, the block exits before this line and
            // the cast is never reached.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.recycler_view_barrage;
            RecyclerView barrageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (barrageRecyclerView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.txt_duration;
            AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.txt_live_gift;
            AppCompatTextView liveGiftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (liveGiftText == null) {
                break missingId;
            }
            id = R.id.txt_live_like;
            AppCompatTextView liveLikeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (liveLikeText == null) {
                break missingId;
            }
            id = R.id.txt_live_num;
            AppCompatTextView liveNumText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (liveNumText == null) {
                break missingId;
            }
            id = R.id.txt_live_room;
            AppCompatTextView liveRoomText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (liveRoomText == null) {
                break missingId;
            }
            id = R.id.txt_music;
            AppCompatTextView musicText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (musicText == null) {
                break missingId;
            }
            id = R.id.txt_points;
            ShapeTextView pointsText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }
            id = R.id.txt_start;
            ShapeTextView startText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }
            id = R.id.txt_tips;
            AppCompatTextView tipsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }
            id = R.id.txt_video_name;
            AppCompatTextView videoNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (videoNameText == null) {
                break missingId;
            }
            id = R.id.video_player;
            VideoPlayer videoPlayer = (VideoPlayer) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }
            id = R.id.view_resize_handle;
            FrameLayout resizeHandle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (resizeHandle == null) {
                break missingId;
            }
            // mainLayout is passed twice, first as rootContainer for getRoot and again for the
            // mainLayout field, which keeps the invariant that both fields hold the root.
            return new ActivityScriptBinding(mainLayout, liveRoomLayout, countdownView, musicCard, videoCard, backToTopIcon, liveRoomIcon, musicIcon, musicCloseIcon, playMusicIcon, videoIcon, videoCloseIcon, videoCoverIcon, videoPlayIcon, advanceLayout, bottomLayout, liveLayout, moreLayout, musicLayout, recedeLayout, tipsLayout, videoLayout, mainLayout, recyclerView, barrageRecyclerView, titleBar, durationText, liveGiftText, liveLikeText, liveNumText, liveRoomText, musicText, pointsText, startText, tipsText, videoNameText, videoPlayer, resizeHandle);
        }
        // getResourceName turns the failing id into its full name in package:type/entry form. For
        // example, a missing countdown view yields a name ending in id/countdown.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying that name, so a layout that lacks any required
        // id fails here at bind time instead of later, when some field would be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
