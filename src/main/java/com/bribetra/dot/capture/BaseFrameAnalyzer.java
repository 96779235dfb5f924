/*
 * Base for frame analyzers that run under a camera controller. The constructor forwards
 * controller, scope and executor to AbstractCameraController. start() restarts work through the
 * object returned by getTaskRunner(). Subclasses supply the per-frame analysis and the release
 * step. analyze receives each ImageProxy, and release2 has no body here, so what it does and when
 * it runs depend on the subclass.
 */
package com.bribetra.dot.capture;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import strings.NativeReporter;

public abstract class BaseFrameAnalyzer extends AbstractCameraController implements FrameStarter {
	
	public BaseFrameAnalyzer(CameraController2 controller, CoroutineScope scope, Executor executor) {
		super(controller, scope, executor);
		// Each of the three NativeReporter.read results in this constructor goes through
		// Integer.parseInt, so a non-numeric value throws NumberFormatException and construction
		// fails after super has already run.
		int offset = Integer.parseInt(NativeReporter.read(37215));
		byte[] buffer = new byte[9];
		buffer[0] = (byte)(offset + -18);
		buffer[1] = (byte)(offset + -21);
		buffer[2] = (byte)(offset + -24);
		buffer[3] = (byte)(offset + -25);
		buffer[4] = (byte)(offset + -27);
		buffer[5] = (byte)(offset + -5);
		buffer[6] = (byte)(offset + -27);
		buffer[7] = (byte)(offset + -18);
		buffer[8] = (byte)(offset + -25);
		StringsKt.decodeToString(buffer);
		int offset2 = Integer.parseInt(NativeReporter.read(37216));
		byte[] buffer2 = new byte[18];
		buffer2[0] = (byte)(offset2 + 159);
		buffer2[1] = (byte)(offset2 + 147);
		buffer2[2] = (byte)(offset2 + 155);
		buffer2[3] = (byte)(offset2 + 160);
		buffer2[4] = (byte)(offset2 + 117);
		buffer2[5] = (byte)(offset2 + 161);
		buffer2[6] = (byte)(offset2 + 164);
		buffer2[7] = (byte)(offset2 + 161);
		buffer2[8] = (byte)(offset2 + 167);
		buffer2[9] = (byte)(offset2 + 166);
		buffer2[10] = (byte)(offset2 + 155);
		buffer2[11] = (byte)(offset2 + 160);
		buffer2[12] = (byte)(offset2 + 151);
		buffer2[13] = (byte)(offset2 + 133);
		buffer2[14] = (byte)(offset2 + 149);
		buffer2[15] = (byte)(offset2 + 161);
		buffer2[16] = (byte)(offset2 + 162);
		buffer2[17] = (byte)(offset2 + 151);
		StringsKt.decodeToString(buffer2);
		int offset3 = Integer.parseInt(NativeReporter.read(37217));
		byte[] buffer3 = new byte[14];
		buffer3[0] = (byte)(offset3 + -15);
		buffer3[1] = (byte)(offset3 + -17);
		buffer3[2] = (byte)(offset3 + -5);
		buffer3[3] = (byte)(offset3 + -13);
		buffer3[4] = (byte)(offset3 + 0);
		buffer3[5] = (byte)(offset3 + -17);
		buffer3[6] = (byte)(offset3 + -45);
		buffer3[7] = (byte)(offset3 + 6);
		buffer3[8] = (byte)(offset3 + -13);
		buffer3[9] = (byte)(offset3 + -15);
		buffer3[10] = (byte)(offset3 + 3);
		buffer3[11] = (byte)(offset3 + 2);
		buffer3[12] = (byte)(offset3 + -3);
		buffer3[13] = (byte)(offset3 + 0);
		StringsKt.decodeToString(buffer3);
	}
	
	@Override
	public void start() {
		// Wraps this analyzer in a ReceiverCallFunction and passes it as the Function0 to restart.
		// A repeated start() issues another restart with a new wrapper, since no running state is
		// checked here.
		getTaskRunner().restart((Function0) new ReceiverCallFunction(this));
	}
	
	@Override
	public abstract void analyze(ImageProxy image);
	
	public abstract void release2();
	
}
