/*
 * Lifecycle contract for a camera controller: start preview, stop, pause, resume, restart and a
 * running flag, with several methods taking a Function0 block. Defaults holds static bridges for
 * restart and startPreview that take the controller plus a bit mask and a marker. With no marker
 * they forward to the instance method, choosing between the given block and null by bit 0 of the
 * mask. With any marker they throw instead.
 */
package com.bribetra.dot.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public interface CameraController2 {

	/**
	 * Static helpers only. They hold no state and reach the controller solely through its
	 * interface methods.
	 */
	public final class Defaults {
		
		/**
		 * Dispatches restart on controller, and the mask is tested only at bit 0. Mask 1 or 3
		 * passes null, while mask 0 or 2 passes block itself, so block is ignored whenever bit 0
		 * is set. Control returns right after the forward.
		 */
		static public void restart(CameraController2 controller, Function0 block, int mask, Object marker) {
			if(marker == null) {
				controller.restart(((mask & 1) != 0 ? null : block));
				return;
			}
			// Any non-null marker reaches this path, whatever its type or value, and the
			// controller is never called. A number read through NativeReporter is parsed
			// (NumberFormatException if non-numeric), then an 87-byte message is decoded and
			// thrown as UnsupportedOperationException.
			int offset = Integer.parseInt(NativeReporter.read(70768));
			byte[] vbuffer = new byte[87];
			vbuffer[0] = (byte)(offset + 206);
			vbuffer[1] = (byte)(offset + 240);
			vbuffer[2] = (byte)(offset + 235);
			vbuffer[3] = (byte)(offset + 224);
			vbuffer[4] = (byte)(offset + 237);
			vbuffer[5] = (byte)(offset + 155);
			vbuffer[6] = (byte)(offset + 222);
			vbuffer[7] = (byte)(offset + 220);
			vbuffer[8] = (byte)(offset + 231);
			vbuffer[9] = (byte)(offset + 231);
			vbuffer[10] = (byte)(offset + 238);
			vbuffer[11] = (byte)(offset + 155);
			vbuffer[12] = (byte)(offset + 242);
			vbuffer[13] = (byte)(offset + 228);
			vbuffer[14] = (byte)(offset + 239);
			vbuffer[15] = (byte)(offset + 227);
			vbuffer[16] = (byte)(offset + 155);
			vbuffer[17] = (byte)(offset + 223);
			vbuffer[18] = (byte)(offset + 224);
			vbuffer[19] = (byte)(offset + 225);
			vbuffer[20] = (byte)(offset + 220);
			vbuffer[21] = (byte)(offset + 240);
			vbuffer[22] = (byte)(offset + 231);
			vbuffer[23] = (byte)(offset + 239);
			vbuffer[24] = (byte)(offset + 155);
			vbuffer[25] = (byte)(offset + 220);
			vbuffer[26] = (byte)(offset + 237);
			vbuffer[27] = (byte)(offset + 226);
			vbuffer[28] = (byte)(offset + 240);
			vbuffer[29] = (byte)(offset + 232);
			vbuffer[30] = (byte)(offset + 224);
			vbuffer[31] = (byte)(offset + 233);
			vbuffer[32] = (byte)(offset + 239);
			vbuffer[33] = (byte)(offset + 238);
			vbuffer[34] = (byte)(offset + 155);
			vbuffer[35] = (byte)(offset + 233);
			vbuffer[36] = (byte)(offset + 234);
			vbuffer[37] = (byte)(offset + 239);
			vbuffer[38] = (byte)(offset + 155);
			vbuffer[39] = (byte)(offset + 238);
			vbuffer[40] = (byte)(offset + 240);
			vbuffer[41] = (byte)(offset + 235);
			vbuffer[42] = (byte)(offset + 235);
			vbuffer[43] = (byte)(offset + 234);
			vbuffer[44] = (byte)(offset + 237);
			vbuffer[45] = (byte)(offset + 239);
			vbuffer[46] = (byte)(offset + 224);
			vbuffer[47] = (byte)(offset + 223);
			vbuffer[48] = (byte)(offset + 155);
			vbuffer[49] = (byte)(offset + 228);
			vbuffer[50] = (byte)(offset + 233);
			vbuffer[51] = (byte)(offset + 155);
			vbuffer[52] = (byte)(offset + 239);
			vbuffer[53] = (byte)(offset + 227);
			vbuffer[54] = (byte)(offset + 228);
			vbuffer[55] = (byte)(offset + 238);
			vbuffer[56] = (byte)(offset + 155);
			vbuffer[57] = (byte)(offset + 239);
			vbuffer[58] = (byte)(offset + 220);
			vbuffer[59] = (byte)(offset + 237);
			vbuffer[60] = (byte)(offset + 226);
			vbuffer[61] = (byte)(offset + 224);
			vbuffer[62] = (byte)(offset + 239);
			vbuffer[63] = (byte)(offset + 167);
			vbuffer[64] = (byte)(offset + 155);
			vbuffer[65] = (byte)(offset + 225);
			vbuffer[66] = (byte)(offset + 240);
			vbuffer[67] = (byte)(offset + 233);
			vbuffer[68] = (byte)(offset + 222);
			vbuffer[69] = (byte)(offset + 239);
			vbuffer[70] = (byte)(offset + 228);
			vbuffer[71] = (byte)(offset + 234);
			vbuffer[72] = (byte)(offset + 233);
			vbuffer[73] = (byte)(offset + 181);
			vbuffer[74] = (byte)(offset + 155);
			vbuffer[75] = (byte)(offset + 237);
			vbuffer[76] = (byte)(offset + 224);
			vbuffer[77] = (byte)(offset + 236);
			vbuffer[78] = (byte)(offset + 240);
			vbuffer[79] = (byte)(offset + 224);
			vbuffer[80] = (byte)(offset + 238);
			vbuffer[81] = (byte)(offset + 239);
			vbuffer[82] = (byte)(offset + 206);
			vbuffer[83] = (byte)(offset + 239);
			vbuffer[84] = (byte)(offset + 220);
			vbuffer[85] = (byte)(offset + 237);
			vbuffer[86] = (byte)(offset + 239);
			throw new UnsupportedOperationException(StringsKt.decodeToString(vbuffer));
		}
		
		/**
		 * Same dispatch as restart, but to startPreview. Bit 0 of mask chooses null over block, so
		 * mask 1 forwards null and mask 0 forwards block. A non-null marker throws
		 * UnsupportedOperationException with an 86-byte message instead of calling the controller.
		 */
		static public void startPreview(CameraController2 controller, Function0 block, int mask, Object marker) {
			if(marker == null) {
				controller.startPreview(((mask & 1) != 0 ? null : block));
				return;
			}
			int offset = Integer.parseInt(NativeReporter.read(70769));
			byte[] vbuffer = new byte[86];
			vbuffer[0] = (byte)(offset + 103);
			vbuffer[1] = (byte)(offset + 137);
			vbuffer[2] = (byte)(offset + 132);
			vbuffer[3] = (byte)(offset + 121);
			vbuffer[4] = (byte)(offset + 134);
			vbuffer[5] = (byte)(offset + 52);
			vbuffer[6] = (byte)(offset + 119);
			vbuffer[7] = (byte)(offset + 117);
			vbuffer[8] = (byte)(offset + 128);
			vbuffer[9] = (byte)(offset + 128);
			vbuffer[10] = (byte)(offset + 135);
			vbuffer[11] = (byte)(offset + 52);
			vbuffer[12] = (byte)(offset + 139);
			vbuffer[13] = (byte)(offset + 125);
			vbuffer[14] = (byte)(offset + 136);
			vbuffer[15] = (byte)(offset + 124);
			vbuffer[16] = (byte)(offset + 52);
			vbuffer[17] = (byte)(offset + 120);
			vbuffer[18] = (byte)(offset + 121);
			vbuffer[19] = (byte)(offset + 122);
			vbuffer[20] = (byte)(offset + 117);
			vbuffer[21] = (byte)(offset + 137);
			vbuffer[22] = (byte)(offset + 128);
			vbuffer[23] = (byte)(offset + 136);
			vbuffer[24] = (byte)(offset + 52);
			vbuffer[25] = (byte)(offset + 117);
			vbuffer[26] = (byte)(offset + 134);
			vbuffer[27] = (byte)(offset + 123);
			vbuffer[28] = (byte)(offset + 137);
			vbuffer[29] = (byte)(offset + 129);
			vbuffer[30] = (byte)(offset + 121);
			vbuffer[31] = (byte)(offset + 130);
			vbuffer[32] = (byte)(offset + 136);
			vbuffer[33] = (byte)(offset + 135);
			vbuffer[34] = (byte)(offset + 52);
			vbuffer[35] = (byte)(offset + 130);
			vbuffer[36] = (byte)(offset + 131);
			vbuffer[37] = (byte)(offset + 136);
			vbuffer[38] = (byte)(offset + 52);
			vbuffer[39] = (byte)(offset + 135);
			vbuffer[40] = (byte)(offset + 137);
			vbuffer[41] = (byte)(offset + 132);
			vbuffer[42] = (byte)(offset + 132);
			vbuffer[43] = (byte)(offset + 131);
			vbuffer[44] = (byte)(offset + 134);
			vbuffer[45] = (byte)(offset + 136);
			vbuffer[46] = (byte)(offset + 121);
			vbuffer[47] = (byte)(offset + 120);
			vbuffer[48] = (byte)(offset + 52);
			vbuffer[49] = (byte)(offset + 125);
			vbuffer[50] = (byte)(offset + 130);
			vbuffer[51] = (byte)(offset + 52);
			vbuffer[52] = (byte)(offset + 136);
			vbuffer[53] = (byte)(offset + 124);
			vbuffer[54] = (byte)(offset + 125);
			vbuffer[55] = (byte)(offset + 135);
			vbuffer[56] = (byte)(offset + 52);
			vbuffer[57] = (byte)(offset + 136);
			vbuffer[58] = (byte)(offset + 117);
			vbuffer[59] = (byte)(offset + 134);
			vbuffer[60] = (byte)(offset + 123);
			vbuffer[61] = (byte)(offset + 121);
			vbuffer[62] = (byte)(offset + 136);
			vbuffer[63] = (byte)(offset + 64);
			vbuffer[64] = (byte)(offset + 52);
			vbuffer[65] = (byte)(offset + 122);
			vbuffer[66] = (byte)(offset + 137);
			vbuffer[67] = (byte)(offset + 130);
			vbuffer[68] = (byte)(offset + 119);
			vbuffer[69] = (byte)(offset + 136);
			vbuffer[70] = (byte)(offset + 125);
			vbuffer[71] = (byte)(offset + 131);
			vbuffer[72] = (byte)(offset + 130);
			vbuffer[73] = (byte)(offset + 78);
			vbuffer[74] = (byte)(offset + 52);
			vbuffer[75] = (byte)(offset + 134);
			vbuffer[76] = (byte)(offset + 121);
			vbuffer[77] = (byte)(offset + 133);
			vbuffer[78] = (byte)(offset + 137);
			vbuffer[79] = (byte)(offset + 121);
			vbuffer[80] = (byte)(offset + 135);
			vbuffer[81] = (byte)(offset + 136);
			vbuffer[82] = (byte)(offset + 103);
			vbuffer[83] = (byte)(offset + 136);
			vbuffer[84] = (byte)(offset + 131);
			vbuffer[85] = (byte)(offset + 132);
			throw new UnsupportedOperationException(StringsKt.decodeToString(vbuffer));
		}
		
	}
	
	/**
	 * Defaults.startPreview may pass null here in place of a block, so implementations reached
	 * through it receive null.
	 */
	public void startPreview(Function0<Unit> block);
	
	public void stopAndThen(Function0<Unit> block);
	
	public void stop();
	
	/**
	 * The interface ties this flag to no particular method, so its value after pause or stop is up
	 * to the implementation.
	 */
	public boolean isRunning();
	
	/**
	 * Paired with pause(). Like startPreview and restart it takes a Function0 block, but Defaults
	 * offers no bridge for it, so callers reach it only directly.
	 */
	public void resume(Function0<Unit> block);
	
	public void pause();
	
	/**
	 * Defaults.restart forwards here and passes null instead of a block when bit 0 of its mask is
	 * set.
	 */
	public void restart(Function0<Unit> block);
	
}
