package com.selsaza.p.dycom.ui;

import com.previewlibrary.GPreviewActivity;

/**
 * 大图预览页（GPreviewBuilder 的目标页）
 */
public class ImageLookActivity extends GPreviewActivity {
}
