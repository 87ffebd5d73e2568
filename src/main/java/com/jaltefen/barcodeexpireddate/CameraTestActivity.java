package com.jaltefen.barcodeexpireddate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Shows the camera preview and decodes each preview frame. The first barcode read opens
 * MainActivity with the "scan" extra "1" and the text in the "barcode" extra.
 */
public class CameraTestActivity extends Activity implements
		Camera.PreviewCallback, SurfaceHolder.Callback {

	Camera mCamera;
	private TextView scanText;
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		scanText = (TextView) findViewById(R.id.scanText);
		// The camera opens in onResume, once the permission is granted.
		if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.CAMERA }, 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mCamera == null
				&& checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			mCamera = Camera.open();
			mCamera.setPreviewCallback(this);
			// A new preview surface; the preview starts once it is created.
			SurfaceView preview = new SurfaceView(this);
			preview.getHolder().addCallback(this);
			FrameLayout frame = (FrameLayout) findViewById(R.id.cameraPreview);
			frame.removeAllViews();
			frame.addView(preview);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		releaseCamera();
	}

	private void releaseCamera() {
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.release();
			mCamera = null;
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(holder);
				mCamera.startPreview();
			} catch (IOException e) {
				releaseCamera();
			}
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	// decode a preview frame (NV21: its first width * height bytes are the luminance)
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
				size.width, size.height, 0, 0, size.width, size.height, false);
		Result result;
		try {
			result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (NotFoundException e) {
			// no barcode in this frame: the preview goes on
			return;
		}
		scanText.setText(result.getText());
		releaseCamera();
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("scan", "1");
		intent.putExtra("barcode", result.getText());
		startActivity(intent);
		finish();
	}
}
