/*
 * Animates each edit of an EditText by flying a copy of the affected character across the
 * activity's content view. Construction captures the context, finds the content view, reads the
 * screen height and registers a TextWatcher. Each text change compares the new text with lastText
 * and calls spawnCharAnimation, which adds a temporary TextView, runs a 600 ms move-and-grow
 * animation and removes the view when it ends. Exceptions from the animation path are caught, so
 * editing goes on regardless.
 */
package com.teldevia.renrendaipai.exidtext.style;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

/**
 * 输入或删除文字时带有字符飞动动画效果的输入框
 */
public class BiuEditText extends EditText {

    /**
     * Must be an Activity: initContentAndScreenHeight casts it, and any other context throws
     * ClassCastException during construction.
     */
    private Context context;
    private ViewGroup contentView;
    /**
     * Text after the previous change; starting empty makes the first typed character count as an
     * insertion.
     */
    private String lastText="";
    private int screenHeight;

    public BiuEditText(Context context) {
        super(context);
        this.context=context;
        initContentAndScreenHeight();
        addTextWatcher();
    }

    public BiuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initContentAndScreenHeight();
        addTextWatcher();
    }

    public BiuEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        initContentAndScreenHeight();
        addTextWatcher();
    }

    /**
     *  获取屏幕高度，定位contentView
     */
    private void initContentAndScreenHeight() {
        // The activity's content root, so characters animate over the whole layout rather than
        // inside this field.
        contentView= (ViewGroup)((Activity)context).findViewById(android.R.id.content);
        screenHeight=((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    /**
     * 对输入框添加 输入文字监听
     */
    private void addTextWatcher(){
        addTextChangedListener(new TextWatcher() {

            // Only the lengths decide the branch. Longer text animates the last character of the
            // new text upward; equal or shorter text, such as a replaced selection, animates the
            // last character of the old text downward.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入内容时
                if(lastText.length()<s.length()){
                    char c=s.charAt(s.length()-1);
                    try {
                        spawnCharAnimation(c,true);
                    }catch(NullPointerException e){
                        // 动画失败时忽略
                    }
                }else{//删除内容时
                    try {
                        // With an empty lastText this is charAt(-1), which throws and is caught
                        // below, so no animation runs.
                        char c=lastText.charAt(lastText.length()-1);
                        // IllegalArgumentException comes from Random.nextInt while the content
                        // view still has width 0; NullPointerException covers a null Layout before
                        // the first layout pass.
                        spawnCharAnimation(c,false);
                    } catch (StringIndexOutOfBoundsException e) {
                        // 之前没有文字时忽略
                    } catch (NullPointerException e) {
                        // 动画失败时忽略
                    } catch (IllegalArgumentException e) {
                        // 动画失败时忽略
                    }
                }
                // Set after every change, animated or not, so the next comparison uses the current
                // text.
                lastText=s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     *  显示文字动画，设置在contentview上的效果。
     * @param c 字符
     * @param isUp 是否是向上显示的动画。true是向上显示动画，false是删除动画。
     */
    private void spawnCharAnimation(char c,boolean isUp) {
        final TextView charView = new TextView(getContext());
        charView.setTextColor(getResources().getColor(android.R.color.holo_blue_bright));
        charView.setTextSize(30);
        charView.setText(String.valueOf(c));
        charView.setGravity(Gravity.CENTER);
        // Its position comes only from the translation animators, so all offsets are measured from
        // the content view's top-left corner.
        contentView.addView(charView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        charView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float originX,endX,originY,endY;
        int selectPosition=BiuEditText.this.getSelectionStart();
        Layout layout=(getLayout());
        int line=layout.getLineForOffset(selectPosition);
        int baseline=layout.getLineBaseline(line);
        // Ascent is negative, so baseline + ascent is the top of the cursor line; for example,
        // baseline 60 and ascent -45 give 15.
        int ascent = layout.getLineAscent(line);
        if(isUp){
            //向上显示的动画
            originX=100 + layout.getPrimaryHorizontal(selectPosition);//在光标位置基础上向右偏移
            // Integer arithmetic: a 1920 px screen gives 1920/3*2 = 1280.
            originY=screenHeight/3*2;//起始在屏幕3分之2处
            endX=originX;
            endY=baseline + ascent;
        }else{
            //删除文字动画
            endX=new Random().nextInt(contentView.getWidth());
            endY=screenHeight/3*2;//结束在屏幕3分之2处
            originX=70+layout.getPrimaryHorizontal(selectPosition);
            originY=baseline + ascent;
        }

        AnimatorSet allAnimator=new AnimatorSet();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(charView, "translationX", originX, endX);//x坐标移动
        ObjectAnimator translationY = ObjectAnimator.ofFloat(charView, "translationY", originY, endY);//y坐标移动
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(charView, "scaleX", 0.6f, 1.2F);                       // X轴上的大小
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(charView, "scaleY", 0.6f, 1.2F);                       // Y轴上的大小
        translationY.setInterpolator(new DecelerateInterpolator());
        // Set on the AnimatorSet, this duration overrides each child's, so all four animators run
        // for 600 ms.
        allAnimator.setDuration(600);//整个动画定时
        allAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            //动画结束后移除字符视图
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view here stops the content view from collecting one TextView per
                // edit.
                contentView.removeView(charView);
            }
        });

        allAnimator.playTogether(translationX, translationY, scaleX, scaleY);
        allAnimator.start();

    }

}
