/*
 * Lays out a lucky-draw wheel as a square container holding a WheelSurfPanView that fills it and a
 * pointer image centred on top. XML attributes are read once in init, shared with the pan view,
 * and supply the pointer image; onMeasure forces a square sized by the width and, once, scales the
 * pointer to that width. Callers build a WheelConfig and pass it to setConfig, which forwards the
 * set values to the pan view; rotateTo and setRotateListener also forward to the pan view.
 */
package com.garvolio.idlefishfeeding.widget.luckyDraw;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvolio.idlefishfeeding.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RotateListener;
import unnamed.ScreenUtils;

public class WheelSurfView extends RelativeLayout {
	private Integer imageResId;
	private RotateListener rotateListener;
	private WheelConfig config;
	private WheelSurfPanView panView;
	private ImageView pointer;
	private Context context;
	public WheelSurfView(Context context) {
		super(context);
		init(context, null);
	}


	public WheelSurfView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context,attrs);
	}

	/**
	 * Returns new bitmaps where item i is turned by i times 360/n degrees, so four items become 0,
	 * 90, 180 and 270 degrees; the scale of 1 leaves size unchanged and filtering smooths the
	 * rotated edges. An empty list yields an empty result.
	 */
	public static List<Bitmap> rotateBitmaps(List<Bitmap> bitmaps){
		float mRotate = (float) (360.0/bitmaps.size());
		List<Bitmap> bits = new ArrayList<>();
		for (int i = 0; i < bitmaps.size(); i++) {
			Bitmap myBitmap = bitmaps.get(i);
			int w=myBitmap.getWidth();
			int h=myBitmap.getHeight();
			Matrix mt = new Matrix();
			mt.postScale(1f,1f);//注意下：Matrix的另外一个方法postTranslate，是将旋转中心点移动
			mt.postRotate(i*mRotate);//在Matrix中添加旋转
			Bitmap newb = Bitmap.createBitmap(myBitmap, 0, 0, w, h, mt, true);
			bits.add(newb);
		}
		return  bits;
	}
	/**
	 * Guards onMeasure so the pointer-sizing listener is registered only on the first measure
	 * pass.
	 */
	private boolean firstMeasure=true;
	public final void init(Context context, AttributeSet attrs) {
		this.context = context;
		// Only the pointer image resource is read here; 0 from a missing attribute, or null attrs,
		// falls back to the default pointer.
		if (attrs!=null) {
			//获取个性值
			TypedArray typedArray = getContext().obtainStyledAttributes(
	                attrs, R.styleable.WheelSurfPanView);
			try {
				imageResId=typedArray.getResourceId(R.styleable.WheelSurfPanView_mPointerImgRes, 0);
			}finally{
				typedArray.recycle();
			}
		}
		// The pan view is given the same attrs and fills the whole container.
		panView = new WheelSurfPanView(this.context,attrs);
		RelativeLayout.LayoutParams panPams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		panPams.addRule(CENTER_IN_PARENT);
		panView.setLayoutParams(panPams);
		this.addView(panView);
		pointer = new ImageView(this.context);

		if (imageResId==null || imageResId==0) {
			pointer.setImageResource(R.drawable.default_pointer);
		}else{
			pointer.setImageResource(imageResId);
		}

		LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		// Pulls the centred pointer down by 1/24 of the screen width, e.g. 45 px on a 1080 px wide
		// screen.
		params.bottomMargin = -(int)(ScreenUtils.getScreenWidth()*0.041666666666666666666666666666667f);
		pointer.setLayoutParams(params);
		// Added after the pan view so it draws above it.
		this.addView(pointer);
	}
	/**
	 * Forwards the target index to the pan view, which performs the spin.
	 */
	public void rotateTo(int index){
		if(this.panView!=null){
			this.panView.startRotate(index);
		}
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the offered width and height as they are; the later super call re-measures
		// children and resets the size to a square of this width.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),(getDefaultSize(0, heightMeasureSpec)));

		//计算指针的按比例的大小
		final int measuredWidth = getMeasuredWidth();
		final int widthSize = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
		if(firstMeasure){
			firstMeasure = !firstMeasure ;//只能跑一遍
			//获取宽高
			pointer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@TargetApi(Build.VERSION_CODES.KITKAT)
				@Override
				public void onGlobalLayout() {
					//一旦执行就移除
					pointer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					float w = pointer.getMeasuredWidth();
					float h = pointer.getMeasuredHeight();
					//按比例设置长宽
					ViewGroup.LayoutParams params = pointer.getLayoutParams();
					// Pointer width becomes 17% of the view width, with the height scaled to keep
					// its aspect ratio: a 1000 px view and a 100x150 pointer give 170x255.
					params.width = (int) (measuredWidth*0.17);
					params.height = (int) (measuredWidth*0.17*h/w);
					pointer.setLayoutParams(params);
				}
			});
		}
		// Passing the width spec for both axes makes the wheel square, with side equal to the
		// measured width.
		super.onMeasure(widthSize, widthSize);
	}
	public void setConfig(WheelConfig build) {
		this.config = build;
		// Null arrays and zero values count as unset and leave the pan view's current setting;
		// applyConfig follows every time, even if nothing was copied.
		if (WheelConfig.getColors(build)!=null) {
			this.panView.setmColors(WheelConfig.getColors(build));
		}
		if (WheelConfig.getTexts(build)!=null) {
			this.panView.setmDeses(WheelConfig.getTexts(build));
		}
		if (WheelConfig.getHuanImgRes(build)!=0) {
			this.panView.setmHuanImgRes(WheelConfig.getHuanImgRes(build));
		}
		if (WheelConfig.getIcons(build)!=null) {
			this.panView.setmIcons(WheelConfig.getIcons(build));
		}
		if (WheelConfig.getMainImgRes(build)!=0) {
			this.panView.setmMainImgRes(WheelConfig.getMainImgRes(build));
		}
		if (WheelConfig.getMinTimes(build)!=0) {
			this.panView.setmMinTimes(WheelConfig.getMinTimes(build));
		}
		if (WheelConfig.getTextColor(build)!=0) {
			this.panView.setmTextColor(WheelConfig.getTextColor(build));
		}
		if (WheelConfig.getTextSize(build)!=0) {
			this.panView.setmTextSize(WheelConfig.getTextSize(build));
		}
		if (WheelConfig.getType(build)!=0) {
			this.panView.setmType(WheelConfig.getType(build));
		}
		if (WheelConfig.getVarTime(build)!=0) {
			this.panView.setmVarTime(WheelConfig.getVarTime(build));
		}
		if (WheelConfig.getTypeNum(build)!=0) {
			this.panView.setmTypeNum(WheelConfig.getTypeNum(build));
		}
		this.panView.applyConfig();
	}

	public WheelConfig getConfig() {
		return config;
	}

	public RotateListener getRotateListener() {
		return rotateListener;
	}

	/**
	 * The listener is handed to the pan view and also kept here so getRotateListener can return
	 * it.
	 */
	public void setRotateListener(RotateListener rotateListener){
		this.panView.setRotateListener(rotateListener);
		this.rotateListener=rotateListener;
	}


	/**
	 * Mutable builder: each with method sets one field and returns the same instance, and build
	 * returns it without copying. Later with calls therefore change the object getConfig returns,
	 * but reach the pan view only through another setConfig.
	 */
	public static final class WheelConfig{
		private  String[] texts;
		private  List<Bitmap> icons;
		private  Integer[] colors;
		private  int type = 0;
		private  int minTimes = 0;
		private  int typeNum = 0;
		private  int varTime = 0;
		private  Integer mainImgRes = 0;
		private  Integer spareImgRes = 0;
		private  Integer huanImgRes = 0;
		private  float textSize = 0;
		private  int textColor = 0;
		/**
		 * Static accessors take the config as an argument; fields without a with method keep their
		 * zero defaults.
		 */
		public   static Integer[] getColors(WheelConfig config) {
			return config.colors;
		}
		public static String[] getTexts(WheelConfig config) {
			return config.texts;
		}
		public static List<Bitmap> getIcons(WheelConfig config) {
			return config.icons;
		}
		public static int getType(WheelConfig config) {
			return config.type;
		}
		public static int getMinTimes(WheelConfig config) {
			return config.minTimes;
		}
		public static int getTypeNum(WheelConfig config) {
			return config.typeNum;
		}
		public static int getVarTime(WheelConfig config) {
			return config.varTime;
		}
		public static Integer getMainImgRes(WheelConfig config) {
			return config.mainImgRes;
		}
		public static Integer getHuanImgRes(WheelConfig config) {
			return config.huanImgRes;
		}
		public static float getTextSize(WheelConfig config) {
			return config.textSize;
		}
		public static int getTextColor(WheelConfig config) {
			return config.textColor;
		}
		public WheelConfig() {
		}
		public final WheelConfig withTypeNum(int typeNum){
			this.typeNum=typeNum;
			return this;
		}
		public final WheelConfig withType(int type){
			this.type=type;
			return this;
		}
		public final WheelConfig withTextColor(int color){
			this.textColor=color;
			return this;
		}
		public final WheelConfig withTextSize(float textSize){
			this.textSize=textSize;
			return this;
		}
		public final WheelConfig withColors(Integer[] colors){
			this.colors=colors;
			return this;
		}
		public final WheelConfig withTexts(String[] texts){
			this.texts=texts;
			return this;
		}
		public final WheelConfig withIcons(List<Bitmap> icons){
			this.icons=icons;
			return this;
		}
		public final WheelConfig build(){
			return this;
		}
	}

}
