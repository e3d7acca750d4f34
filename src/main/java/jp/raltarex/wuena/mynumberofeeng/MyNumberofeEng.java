/*
 * Draws a 720 by 1200 panel centred in the view. The panel shows (1+1/n)^n for the current n next
 * to the known value of e, with a picture scaled by screen density. Each draw adds one to n and
 * recomputes the power. Touches cycle flag through 0, 1 and 2: 1 redraws continuously, 2 pauses,
 * and 0 resets n.
 */
package jp.raltarex.wuena.mynumberofeeng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyNumberofeEng extends View {

    /**
     * n, s and k keep their values across draws: n is the step shown, s the running product and k
     * the factor 1+1/n.
     */
    long n;
    double k,s,approximation;
    /**
     * flag is the touch mode; count serves only as the loop index in onDraw.
     */
    int count,flag;
    private Bitmap bitmap1=null;

    public MyNumberofeEng(Context context) {
        super(context);
        flag=0;
        init(context);
    }

    public MyNumberofeEng(Context context, AttributeSet attrs) {
        super(context, attrs);
        flag=0;
        init(context);
    }

    public MyNumberofeEng(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        init(context);
    }

    private void init(Context context) {
        bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.euler);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAlpha(50);
        // Coordinates are offsets from (getWidth()/2-360, getHeight()/2-600), the top-left corner
        // of the centred 720x1200 panel. This translucent rectangle covers x 20 to 700 and y 10 to
        // 1190 of the panel.
        canvas.drawRect(getWidth()/2-360+20, getHeight()/2-600+ 10, getWidth()/2-360+ 700, getHeight()/2-600+ 1190, paint);
        paint.setAlpha(10000);
        paint.setColor(Color.BLUE);
        // Each of the three passes insets the four edges by one more pixel, so the border is three
        // pixels thick.
        for (int i=0; i<3; i++){
            canvas.drawLine(getWidth()/2-360+ 20+i, getHeight()/2-600+ 10+i, getWidth()/2-360+ 20+i, getHeight()/2-600+1190-i, paint);
            canvas.drawLine(getWidth()/2-360+ 20+i, getHeight()/2-600+1190-i, getWidth()/2-360+ 700-i, getHeight()/2-600+1190-i, paint);
            canvas.drawLine(getWidth()/2-360+ 700-i, getHeight()/2-600+1190-i, getWidth()/2-360+ 700-i, getHeight()/2-600+10+i, paint);
            canvas.drawLine(getWidth()/2-360+ 700-i, getHeight()/2-600+10+i, getWidth()/2-360+ 20+i, getHeight()/2-600+10+i, paint);
        }

        /*実行端末の解像度を取得し、表示画像のサイズ調整をする*/
        float magx,magy;
        // Divides 320 by the density: 480 dpi gives 0.667 and 160 dpi gives 2.0. A density of 0,
        // which the field holds until MainActivity sets it, means no scaling.
        if (MainActivity.ritsu != 0) {
            magx = 320.0f / MainActivity.ritsu;
            magy = 320.0f / MainActivity.ritsu;
        } else {
            magx = 1.0f;
            magy = 1.0f;
        }

        /*bitmapファイルの描写****************************************************/
        Matrix matrix = new Matrix();
        matrix.postScale(magx, magy);
        Bitmap bitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(),bitmap1.getHeight(),matrix,true);
        if(bitmap != null) {
            canvas.drawBitmap(bitmap, getWidth()/2-360+245+10, getHeight()/2-600+150, paint);
        }

        paint.setAlpha(10000);
        paint.setColor(Color.BLUE);
        paint.setTextSize(45);
        canvas.drawText("【Napier`s Constant】",getWidth()/2-360+190-60,getHeight()/2-600+80,paint);

        paint.setTextSize(35);
        canvas.drawText("（the base of natural logarithm ｅ）",getWidth()/2-360+50+20,getHeight()/2-600+130,paint);

        paint.setColor(Color.BLUE);
        paint.setTextSize(30);
        canvas.drawText("Copyright(C) Hanako Yamada 2021.9.1",getWidth()/2-360+150,getHeight()/2-600+1130,paint);

        // Every draw advances n whatever flag is, so after a reset to n=0 the next frame shows
        // n=1.
        n=n+1;s=1;
        // Multiplies s by 1+1/n, n times: n=1 gives 2, and n=2 gives 1.5*1.5=2.25. The work on
        // each frame grows linearly with n.
        for(count=1;count<=n;count++){
            k=1+1/(double)n;
            s=s*k;
        }
        approximation=s;

        /*変数の表示*/
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        canvas.drawText("ｎ＝ "+n,getWidth()/2-360+40,getHeight()/2-600+510-30,paint);

        canvas.drawText("Approximaion of Napier`s constant",getWidth()/2-360+40,getHeight()/2-600+590-10-30,paint);

        canvas.drawText("＝ｌｉｍ（１＋１／ｎ）",getWidth()/2-360+130,getHeight()/2-600+650-10-30,paint);

        canvas.drawText("n",getWidth()/2-360+405+170-30,getHeight()/2-600+710-80-10-30,paint);
        canvas.drawText("ｎ→∞ ",getWidth()/2-360+160+25-10,getHeight()/2-600+690-10-30,paint);

        paint.setColor(Color.BLUE);
        canvas.drawText("＝ "+approximation,getWidth()/2-360+130,getHeight()/2-600+750-20-30,paint);

        paint.setColor(Color.BLACK);
        canvas.drawText("Napier`s constant",getWidth()/2-360+40,getHeight()/2-600+830-30,paint);

        canvas.drawText("＝ 2.7182818284590452･･･",getWidth()/2-360+130,getHeight()/2-600+880-30,paint);

        /*タッチ指示*/
        paint.setTextSize(30);
        canvas.drawText("Touch the screen to activate.",getWidth()/2-360+50,getHeight()/2-600+950,paint);
        canvas.drawText("Touch the screen again to stop the auto.",getWidth()/2-360+50,getHeight()/2-600+990,paint);
        canvas.drawText("If you touch it further,it will be initialized.",getWidth()/2-360+50,getHeight()/2-600+1030,paint);
        canvas.drawText("When the screen goes dark,touch the title bar !",getWidth()/2-360+50,getHeight()/2-600+1070,paint);

        // In auto mode each frame requests the next one, so n keeps rising until a touch sets flag
        // to 2.
        if (flag==1) invalidate();

    }

    /**
     * Each touch moves flag 0→1→2→0, and reaching 0 clears n and the product. Returning false
     * leaves the gesture unclaimed, so only its down event arrives here and one touch changes the
     * mode once.
     */
    public boolean onTouchEvent(MotionEvent event) {
        flag+=1;flag=flag%3;
        if(flag==0) {
            n=0;
            approximation=0;
            s=1;
            k=0;
        }
        invalidate();
        return false;
    }
}
