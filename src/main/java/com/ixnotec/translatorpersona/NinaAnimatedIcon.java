package com.ixnotec.translatorpersona;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The assistant's persona icon: a plain stand-in for its animation. One solid circle whose colour
 * tells the state (sleeping, listening, processing, prompting, alert) and whose size follows the
 * voice's volume while listening.
 */
public class NinaAnimatedIcon extends View {

    /** Whether the icon listens for dictation or for a recognition. */
    public enum PersonaMode {
        DICTATION,
        RECOGNITION
    }

    private enum State {
        SLEEP(Color.GRAY), LIMBO(Color.LTGRAY), LISTENING(Color.GREEN), PROCESSING(Color.BLUE),
        PROMPT(Color.CYAN), ALERT(Color.RED);

        final int color;

        State(int color) {
            this.color = color;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PersonaMode mode = PersonaMode.RECOGNITION;
    private State state = State.SLEEP;
    private float volumeIntensity;
    private boolean paused;

    public NinaAnimatedIcon(Context context) {
        super(context);
    }

    public NinaAnimatedIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(PersonaMode mode) {
        this.mode = mode;
    }

    /** Volume while listening (the square root of the peak sample, 0 to 181); the circle grows with it. */
    public void setVolumeIntensity(float volumeIntensity) {
        this.volumeIntensity = Math.max(0f, volumeIntensity);
        invalidate();
    }

    public void toSleep() {
        show(State.SLEEP);
    }

    public void toLimbo() {
        show(State.LIMBO);
    }

    public void toListening() {
        show(State.LISTENING);
    }

    public void toProcessing() {
        show(State.PROCESSING);
    }

    public void processingComplete() {
        show(State.LIMBO);
    }

    public void prompt() {
        show(State.PROMPT);
    }

    public void alert() {
        show(State.ALERT);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        invalidate();
    }

    public void destroy() {
        paused = true;
        volumeIntensity = 0f;
    }

    private void show(State state) {
        this.state = state;
        volumeIntensity = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float full = Math.min(getWidth(), getHeight()) / 2f;
        float grow = state == State.LISTENING ? Math.min(1f, volumeIntensity / 181f) : 0f;
        paint.setColor(state.color);
        paint.setAlpha(paused ? 128 : 255);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, full * (0.6f + 0.4f * grow), paint);
    }
}
