/*
 * Draws a looping loading logo that wipes between a red and a white copy of one image. At
 * construction both drawables are decoded, scaled to 70% of the screen width and wrapped in
 * bitmap-shader paints. The view measures itself to that scaled size. Attaching to a window starts
 * an endless three-second animator that drives animationProgress through its setter. onDraw splits
 * the view at a boundary taken from that progress, and it keeps invalidating itself so frames keep
 * coming. Detaching cancels and drops the animator, so the next attach starts a fresh one.
 */
package com.dorvotia.common.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorvotia.common.R;
import com.dorvotia.common.utils.DeviceUtilKt;

public class LoadingCrossFadeView extends View {

    Bitmap mFirstBitmap;

    Bitmap mSecondBitmap;

    /**
     * Field initializers run before the constructor body, so this width is already set when
     * initBitmaps reads it.
     */
    private final int loadingViewWidth = (int) (0.7 * DeviceUtilKt.getScreenWidth());

    Paint mFirstPaint;

    Paint mSecondPaint;

    private ObjectAnimator mAnimation;

    float mAnimationProgress;

    public LoadingCrossFadeView(Context context) {
        this(context, null);
    }

    public LoadingCrossFadeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingCrossFadeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps();
        initPaints();
    }

    private void initAnimations() {
        float from = 0;
        float to = 1;
        // ObjectAnimator reaches setAnimationProgress by this property name through reflection.
        // Renaming the setter would stop the animation.
        mAnimation = ObjectAnimator.ofFloat(this, "animationProgress", from, to);
        mAnimation.setDuration(3000);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimation.start();
        invalidate();
    }

    private void initPaints() {

        mFirstPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        // The shader anchors the bitmap at the view's top-left. Because the view measures to the
        // bitmap size, each rectangle drawn with this paint shows the matching slice of the logo.
        BitmapShader firstShader = new BitmapShader(mFirstBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        mFirstPaint.setShader(firstShader);

        mSecondPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        BitmapShader secondShader = new BitmapShader(mSecondBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        mSecondPaint.setShader(secondShader);
    }

    private void initBitmaps() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Resources resources = this.getResources();

        mFirstBitmap = BitmapFactory.decodeResource(resources, R.drawable.logo_loading_red, options);
        mSecondBitmap = BitmapFactory.decodeResource(resources, R.drawable.logo_loading_white, options);
        int width = mFirstBitmap.getWidth();
        // Both bitmaps are scaled to the red one's proportions. For example, a 1080 px screen
        // gives 756 px, and a 300x120 logo gives scale 2.52, so the result is 756x302.
        float scale = (float) loadingViewWidth / width;
        int currentLoadingViewWidth = (int) (width * scale);
        int currentLoadingViewHeight = (int) (mFirstBitmap.getHeight() * scale);

        mFirstBitmap = Bitmap.createScaledBitmap(mFirstBitmap, currentLoadingViewWidth, currentLoadingViewHeight, true);
        mSecondBitmap = Bitmap.createScaledBitmap(mSecondBitmap, currentLoadingViewWidth, currentLoadingViewHeight, true);
    }

    public float getAnimationProgress() {
        return mAnimationProgress;
    }

    public void setAnimationProgress(float animationProgress) {
        mAnimationProgress = animationProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (null == mFirstPaint){
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // In the first half of each cycle the red image sweeps in from the left over the white
        // one. From 0.5 on, the paints swap and the white image sweeps in over the red.
        boolean up = mAnimationProgress >= 0.5f;
        float originScale = mAnimationProgress % 0.5f;
        int reScale = 45;
        float scale = (float) reScale / 100f;
        int left;
        // originScale runs from 0 to 0.5 within each half. The wipe finishes at 0.45, and the last
        // 0.05 of each half holds the full image. For example, progress 0.7 gives originScale 0.2,
        // so left is 0.2 / 0.45 * 756, about 336.
        if (originScale <= scale) {
            left = (int) (Math.pow(scale, -1) * originScale * width);
        } else {
            left = width;
        }

        Rect firstRect = new Rect(0, 0, left, height);
        Rect secondRect = new Rect(left, 0, width, height);
        canvas.drawRect(firstRect, up ? mSecondPaint : mFirstPaint);
        canvas.drawRect(secondRect, up ? mFirstPaint : mSecondPaint);
        // The progress setter does not redraw. Invalidating from onDraw asks for the next frame
        // right away, and this is what keeps the wipe moving.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null == mAnimation) {
            initAnimations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field lets onAttachedToWindow build and start a new animator when the view
        // is attached again.
        mAnimation.cancel();
        mAnimation = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view reports the scaled bitmap size whatever constraints the parent passes.
        if (null != mFirstBitmap) {
            setMeasuredDimension(mFirstBitmap.getWidth(), mFirstBitmap.getHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
