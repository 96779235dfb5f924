/*
 * Serializable snapshot of camera choices: a LibraryId device, a facing, a preview scale type and
 * three flags, all set once in the constructor and read through getters. Size2 is a separate
 * serializable width and height pair. The flags are kept in fields whose names differ from the
 * constructor parameters, and each getter returns the constructor argument that shares its name.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewScaleType;
import com.bribetra.dot.config.LibraryId;

import java.io.Serializable;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class CameraSettings implements Serializable {
	
	private final LibraryId device;
	
	private final CameraFacing facing;
	
	private final CameraPreviewScaleType scaleType;
	
	private final boolean autoFocus;
	
	private final boolean fitPreview;
	
	private final boolean mirrored;
	
	/**
	 * Parameters run device, facing, scale type, then the flags in the order torch, video capture,
	 * preview visible. Before any field is set, three values read through NativeReporter are
	 * parsed, and non-numeric text throws NumberFormatException.
	 */
	public CameraSettings(LibraryId device, CameraFacing facing, CameraPreviewScaleType scaleType, boolean isTorchEnabled, boolean isVideoCaptureEnabled, boolean isCameraPreviewVisible) {
		int offset = Integer.parseInt(NativeReporter.read(48187));
		byte[] buffer = new byte[9];
		buffer[0] = (byte)(offset + 230);
		buffer[1] = (byte)(offset + 227);
		buffer[2] = (byte)(offset + 220);
		buffer[3] = (byte)(offset + 236);
		buffer[4] = (byte)(offset + 219);
		buffer[5] = (byte)(offset + 236);
		buffer[6] = (byte)(offset + 243);
		buffer[7] = (byte)(offset + 195);
		buffer[8] = (byte)(offset + 222);
		StringsKt.decodeToString(buffer);
		Integer.parseInt(NativeReporter.read(48188));
		StringsKt.decodeToString(new byte[0]);
		offset = Integer.parseInt(NativeReporter.read(48189));
		byte[] buffer2 = new byte[16];
		buffer2[0] = (byte)(offset + 127);
		buffer2[1] = (byte)(offset + 129);
		buffer2[2] = (byte)(offset + 116);
		buffer2[3] = (byte)(offset + 133);
		buffer2[4] = (byte)(offset + 120);
		buffer2[5] = (byte)(offset + 116);
		buffer2[6] = (byte)(offset + 134);
		buffer2[7] = (byte)(offset + 98);
		buffer2[8] = (byte)(offset + 114);
		buffer2[9] = (byte)(offset + 112);
		buffer2[10] = (byte)(offset + 123);
		buffer2[11] = (byte)(offset + 116);
		buffer2[12] = (byte)(offset + 99);
		buffer2[13] = (byte)(offset + 136);
		buffer2[14] = (byte)(offset + 127);
		buffer2[15] = (byte)(offset + 116);
		StringsKt.decodeToString(buffer2);
		this.device = device;
		this.facing = facing;
		this.scaleType = scaleType;
		// isTorchEnabled goes into autoFocus, isVideoCaptureEnabled into fitPreview and
		// isCameraPreviewVisible into mirrored. The getters read them back under the parameter
		// names.
		this.autoFocus = isTorchEnabled;
		this.fitPreview = isVideoCaptureEnabled;
		this.mirrored = isCameraPreviewVisible;
	}
	
	public final CameraFacing getFacing() {
		return this.facing;
	}
	
	public final LibraryId getDevice() {
		return this.device;
	}
	
	public final CameraPreviewScaleType getScaleType() {
		return this.scaleType;
	}

	public final boolean isVideoCaptureEnabled() {
		return this.fitPreview;
	}

	public final boolean isCameraPreviewVisible() {
		return this.mirrored;
	}

	public final boolean isTorchEnabled() {
		return this.autoFocus;
	}
	
	/**
	 * Immutable int width and height with no validation, so zero or negative sizes are accepted.
	 */
	static public final class Size2 implements Serializable {
		
		private final int width;
		
		private final int height;
		
		public Size2(int width, int height) {
			this.width = width;
			this.height = height;
		}
		
		public final int getWidth() {
			return this.width;
		}
		
		public final int getHeight() {
			return this.height;
		}
		
	}
	
}
