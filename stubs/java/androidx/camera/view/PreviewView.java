// Stand-in for CameraX (androidx.camera:camera-view) PreviewView: the view that shows the camera
// preview. The camera is a device that is not here: the view draws nothing of its own, keeps its
// scale type and reports its stream state, which stays IDLE until frames stream.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {

    private final MutableLiveData<StreamState> previewStreamState = new MutableLiveData<>(StreamState.IDLE);

    private ScaleType scaleType = ScaleType.FILL_CENTER;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return previewStreamState;
    }

    public enum ScaleType {
        FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END
    }

    public enum StreamState {
        IDLE, STREAMING
    }
}
