/*
 * Custom view for the lucky-draw wheel that both paints the disc and spins it. The constructor
 * reads XML attributes into the m-fields. applyConfig turns the image resources into cached
 * bitmaps and sets up the text paint, and onDraw paints from those fields and bitmaps. startRotate
 * computes the stopping angle with targetAngle and animates the whole view's rotation. When the
 * spin ends it normalises currentAngle and reports the landed sector, found with sectorAt, to the
 * RotateListener; only one spin runs at a time.
 */
package com.garvolio.idlefishfeeding.widget.luckyDraw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garvolio.idlefishfeeding.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RotateListener;

/**
 * The lucky-draw disc. With type 1 it draws typeNum sectors clockwise from the top, sector i
 * centred i*360/typeNum degrees from 12 o'clock, each in its colour (cycled) with its text along
 * the rim and its icon (pre-rotated by WheelSurfView.rotateBitmaps) inside; with type 2 it shows
 * the mMainImgRes image instead. An optional ring image (mHuanImgRes) is drawn around it.
 * startRotate(position) turns the disc clockwise at least minTimes full turns and stops with the
 * disc turned (position-1) sectors, which brings sector (typeNum-position+1) % typeNum under the
 * pointer at the top.
 */
public class WheelSurfPanView extends View {
	/**
	 * Colours are used in order and repeated when there are more sectors than colours; an empty
	 * array paints every sector light grey.
	 */
	private Integer[] mColors = {Color.parseColor("#FFB74D"), Color.parseColor("#FFF176")};
	/**
	 * Sector texts by index; a missing or null entry draws no text and is reported as an empty
	 * string.
	 */
	private String[] mDeses = new String[0];
	/**
	 * Icons by sector index; a shorter list leaves the last sectors without icons.
	 */
	private List<Bitmap> mIcons = new ArrayList<>();
	/**
	 * Resource ids where 0 means none; the main image is used only when mType is 2.
	 */
	private Integer mMainImgRes = 0;
	private Integer mHuanImgRes = 0;
	private int mType = 1;
	private int mTypeNum = 6;
	/**
	 * startRotate raises values below 1 to 1, so a spin always makes at least one full turn.
	 */
	private int mMinTimes = 3;
	/** Milliseconds per full turn. */
	private int mVarTime = 600;
	private int mTextColor = Color.WHITE;
	/**
	 * Defaults to 14sp, converted in the constructor once the resources are available.
	 */
	private float mTextSize;

	private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * bounds and iconRect are reused on every draw, so onDraw allocates no rectangles; iconRect
	 * also holds the square for the text arc.
	 */
	private final RectF bounds = new RectF();
	private final RectF iconRect = new RectF();
	private final Path textPath = new Path();
	/**
	 * Built by applyConfig, not on each draw.
	 */
	@Nullable
	private Bitmap mainImage;
	@Nullable
	private Bitmap ringImage;

	@Nullable
	private RotateListener rotateListener;
	@Nullable
	private ValueAnimator animator;
	/** The disc's rotation, degrees clockwise, kept in [0, 360) between spins. */
	private float currentAngle = 0f;

	public WheelSurfPanView(Context context) {
		this(context, null);
	}

	public WheelSurfPanView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelSurfPanView);
			try {
				// Every attribute falls back to the field's current value, so a layout may set any
				// subset.
				mType = a.getInteger(R.styleable.WheelSurfPanView_mType, mType);
				mTypeNum = a.getInteger(R.styleable.WheelSurfPanView_mTypeNum, mTypeNum);
				mMinTimes = a.getInteger(R.styleable.WheelSurfPanView_mMinTimes, mMinTimes);
				mVarTime = a.getInteger(R.styleable.WheelSurfPanView_mVarTime, mVarTime);
				mTextColor = a.getColor(R.styleable.WheelSurfPanView_mTextColor, mTextColor);
				mTextSize = a.getDimension(R.styleable.WheelSurfPanView_mTextSize, mTextSize);
				mMainImgRes = a.getResourceId(R.styleable.WheelSurfPanView_mMainImgRes, 0);
				mHuanImgRes = a.getResourceId(R.styleable.WheelSurfPanView_mHuanImgRes, 0);
				int colorsRes = a.getResourceId(R.styleable.WheelSurfPanView_mColors, 0);
				if (colorsRes != 0) {
					int[] colors = getResources().getIntArray(colorsRes);
					mColors = new Integer[colors.length];
					for (int i = 0; i < colors.length; i++) mColors[i] = colors[i];
				}
				int desesRes = a.getResourceId(R.styleable.WheelSurfPanView_mDeses, 0);
				if (desesRes != 0) mDeses = getResources().getStringArray(desesRes);
				int iconsRes = a.getResourceId(R.styleable.WheelSurfPanView_mIcons, 0);
				// Only icons from this attribute pass through rotateBitmaps; icons given through
				// setmIcons are drawn as given.
				if (iconsRes != 0) mIcons = WheelSurfView.rotateBitmaps(loadIcons(iconsRes));
			} finally {
				// Recycled in finally, so an exception while reading still releases the array.
				a.recycle();
			}
		}
		// Runs for both constructors, since the one-argument constructor delegates here.
		applyConfig();
	}

	private List<Bitmap> loadIcons(int arrayRes) {
		List<Bitmap> icons = new ArrayList<>();
		TypedArray array = getResources().obtainTypedArray(arrayRes);
		try {
			for (int i = 0; i < array.length(); i++) {
				Bitmap bitmap = toBitmap(array.getResourceId(i, 0));
				// Icons that fail to load are dropped rather than kept as gaps, so the following
				// icons shift one sector earlier.
				if (bitmap != null) icons.add(bitmap);
			}
		} finally {
			array.recycle();
		}
		return icons;
	}

	@Nullable
	private Bitmap toBitmap(int res) {
		// 0 is the no-resource value read from the attributes.
		if (res == 0) return null;
		Drawable drawable = ContextCompat.getDrawable(getContext(), res);
		if (drawable == null) return null;
		// Returns the drawable's own bitmap rather than a copy.
		if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
		// Drawables without an intrinsic size report -1, so at least 1x1 pixels is used.
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Takes the settings made through the setters into use and redraws. */
	public void applyConfig() {
		textPaint.setColor(mTextColor);
		textPaint.setTextSize(mTextSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setFakeBoldText(true);
		mainImage = mType == 2 ? toBitmap(mMainImgRes) : null;
		ringImage = toBitmap(mHuanImgRes);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The disc fits the smaller side of the padded area and is centred in it.
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
		if (size <= 0) return;
		float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		// With a ring the disc shrinks by 6% of size; in a 300 px square this gives a ring width
		// of 18 and a disc radius of 132.
		float ringWidth = ringImage != null ? size * 0.06f : 0f;
		float radius = size / 2f - ringWidth;
		bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
		if (mainImage != null) {
			// The image is stretched to the disc's square, ignoring its aspect ratio.
			canvas.drawBitmap(mainImage, null, bounds, bitmapPaint);
		} else if (mTypeNum > 0) {
			float step = 360f / mTypeNum;
			for (int i = 0; i < mTypeNum; i++) {
				// Canvas angles start at 3 o'clock; sector i is centred i*step clockwise from 12.
				float start = -90f + i * step - step / 2f;
				sectorPaint.setColor(mColors.length == 0 ? Color.LTGRAY : mColors[i % mColors.length]);
				canvas.drawArc(bounds, start, step, true, sectorPaint);
				if (i < mDeses.length && mDeses[i] != null) {
					// The text follows an arc at 78% of the radius that spans the sector, and
					// centre alignment centres it on that arc.
					float textRadius = radius * 0.78f;
					iconRect.set(cx - textRadius, cy - textRadius, cx + textRadius, cy + textRadius);
					textPath.reset();
					textPath.addArc(iconRect, start, step);
					canvas.drawTextOnPath(mDeses[i], textPath, 0, 0, textPaint);
				}
				if (i < mIcons.size() && mIcons.get(i) != null) {
					Bitmap icon = mIcons.get(i);
					// The icon's centre sits halfway out along the sector's middle line.
					double centre = Math.toRadians(-90f + i * step);
					// With a radius of 132 the icon box is 41.25 px square.
					float iconSize = radius / 3.2f;
					float ix = cx + (float) (Math.cos(centre) * radius * 0.5f);
					float iy = cy + (float) (Math.sin(centre) * radius * 0.5f);
					// The icon keeps its aspect ratio inside an iconSize square.
					float ratio = icon.getHeight() / (float) Math.max(1, icon.getWidth());
					// In that box a tall icon with ratio 2 gets a half-height of 20.6 and a
					// half-width of 10.3; a wide icon keeps the full width instead.
					float halfW = ratio > 1f ? iconSize / 2f / ratio : iconSize / 2f;
					float halfH = ratio > 1f ? iconSize / 2f : iconSize / 2f * ratio;
					iconRect.set(ix - halfW, iy - halfH, ix + halfW, iy + halfH);
					canvas.drawBitmap(icon, null, iconRect, bitmapPaint);
				}
			}
		}
		if (ringImage != null) {
			// The ring covers the full square, including the strip left around the smaller disc.
			float outer = size / 2f;
			bounds.set(cx - outer, cy - outer, cx + outer, cy + outer);
			canvas.drawBitmap(ringImage, null, bounds, bitmapPaint);
		}
	}

	/**
	 * The angle a spin from [current] (degrees) ends at to stop on [position] (1-based) of
	 * [typeNum] sectors: exactly [minTimes] full turns plus what is left to reach
	 * (position-1) sectors past 12 o'clock.
	 */
	public static float targetAngle(float current, int minTimes, int position, int typeNum) {
		float step = 360f / typeNum;
		// Normalises current to [0, 360), so negative angles work too.
		float from = ((current % 360f) + 360f) % 360f;
		// Forward distance from the current angle to (position-1) sectors. For 6 sectors, current
		// 0 and position 3, rest is 120, and with minTimes 3 the result is 1200.
		float rest = (((position - 1) * step - from) % 360f + 360f) % 360f;
		// The turns are added to the unnormalised current, so the animation starts exactly where
		// the view stands. A position past typeNum wraps, so position 7 of 6 ends like position 1.
		return current + minTimes * 360f + rest;
	}

	/** The sector (0-based) under the pointer at 12 o'clock when the disc is turned [angle] degrees. */
	public static int sectorAt(float angle, int typeNum) {
		float step = 360f / typeNum;
		// Rounds to the nearest sector to absorb float error; 1200 degrees with 6 sectors is
		// 120/60 = 2 sectors turned.
		int turned = Math.round((((angle % 360f) + 360f) % 360f) / step) % typeNum;
		// Turning clockwise moves the earlier sectors away from the top, so 2 sectors turned
		// leaves sector (6-2)%6 = 4 under the pointer.
		return (typeNum - turned) % typeNum;
	}

	/** Spins to [position] (1-based); a call while the disc spins is ignored. */
	public void startRotate(final int position) {
		// With no sectors there is no spin, and a spin already running drops this call without
		// notice.
		if (mTypeNum <= 0 || (animator != null && animator.isRunning())) return;
		final float end = targetAngle(currentAngle, Math.max(1, mMinTimes), position, mTypeNum);
		ValueAnimator spin = ValueAnimator.ofFloat(currentAngle, end);
		// One full turn lasts mVarTime ms, so the 1200-degree example at 600 ms per turn lasts
		// 2000 ms.
		spin.setDuration((long) (mVarTime * (end - currentAngle) / 360f));
		spin.setInterpolator(new AccelerateDecelerateInterpolator());
		spin.addUpdateListener(a -> {
			// setRotation turns the whole view, ring image included, around its pivot, which
			// defaults to the view's centre.
			setRotation((Float) a.getAnimatedValue());
			if (rotateListener != null) rotateListener.onRotateUpdate(a);
		});
		spin.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Keeps the stored angle in [0, 360) so the next spin's numbers stay small; the
				// view looks the same at end and at end % 360.
				currentAngle = end % 360f;
				setRotation(currentAngle);
				// Passes the full end angle, which sectorAt normalises itself.
				int sector = sectorAt(end, mTypeNum);
				String text = sector < mDeses.length && mDeses[sector] != null ? mDeses[sector] : "";
				// The listener receives the requested position as given, together with the text of
				// the sector actually under the pointer.
				if (rotateListener != null) rotateListener.onRotateEnd(position, text);
			}
		});
		animator = spin;
		spin.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// For an Android animator, cancel also runs onAnimationEnd, so the disc snaps to its
		// target and the listener still receives onRotateEnd.
		if (animator != null) animator.cancel();
		super.onDetachedFromWindow();
	}

	public void setRotateListener(@Nullable RotateListener rotateListener) {
		this.rotateListener = rotateListener;
	}

	/**
	 * The colour, text and icon setters take effect at the next draw; none of the setters calls
	 * invalidate.
	 */
	public void setmColors(Integer[] mColors) {
		this.mColors = mColors;
	}

	public void setmDeses(String[] mDeses) {
		this.mDeses = mDeses;
	}

	public void setmIcons(List<Bitmap> mIcons) {
		this.mIcons = mIcons;
	}

	/**
	 * The image, type, text colour and text size setters take effect only after applyConfig, which
	 * rebuilds the bitmaps and the paint.
	 */
	public void setmMainImgRes(Integer mMainImgRes) {
		this.mMainImgRes = mMainImgRes;
	}

	public void setmHuanImgRes(Integer mHuanImgRes) {
		this.mHuanImgRes = mHuanImgRes;
	}

	public void setmType(int mType) {
		this.mType = mType;
	}

	/**
	 * Read by onDraw and by startRotate.
	 */
	public void setmTypeNum(int mTypeNum) {
		this.mTypeNum = mTypeNum;
	}

	public void setmMinTimes(int mMinTimes) {
		this.mMinTimes = mMinTimes;
	}

	public void setmVarTime(int mVarTime) {
		this.mVarTime = mVarTime;
	}

	public void setmTextColor(int mTextColor) {
		this.mTextColor = mTextColor;
	}

	public void setmTextSize(float mTextSize) {
		this.mTextSize = mTextSize;
	}
}
