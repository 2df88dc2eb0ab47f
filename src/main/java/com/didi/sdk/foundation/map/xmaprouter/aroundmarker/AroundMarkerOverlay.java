/*
 * Builds a clickable map marker whose icon is a bitmap captured from an inflated layout, then
 * places it on a map. Settings are gathered through chained setters on the nested options class,
 * and build wraps that same options object in an overlay. addMarker reads the options on each call
 * and returns null instead of adding anything when required settings are missing or the capture
 * fails.
 */
package com.didi.sdk.foundation.map.xmaprouter.aroundmarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.util.ViewCapture;

/**
 *
 *  通过自定义UI生成Marker,并添加到地图上
 */
public class AroundMarkerOverlay {
    private final AroundMarkerOptions options;

    public AroundMarkerOverlay(AroundMarkerOptions options) {
        this.options = options;
    }

    /**
     * 通过配置参数,自定义Marker样式
     *
     * @return 添加到地图上的Marker,参数不全或生成图片失败时为null
     */
    public Marker addMarker() {
        // Context and map are required here. Icon and listener may be null, and position is passed
        // on unchecked.
        if (options == null || options.context == null || options.map == null) {
            return null;
        }

        // A fresh view is inflated on every call, so each marker gets its own captured image.
        View view = LayoutInflater.from(options.context).inflate(
                R.layout.xmap_around_marker, null);
        ImageView imageView = (ImageView) view
                .findViewById(R.id.xMapAroundMarker);
        // Without an icon, the image view keeps whatever the layout gives it.
        if (options.icon != null) {
            //当前只支持一张图片
            imageView.setImageDrawable(options.icon);
        }
        // The view is rendered to a bitmap because the marker icon is built from a bitmap. A null
        // result leaves the map untouched.
        Bitmap bitmap = ViewCapture.toBitmap(view);
        if (bitmap == null) {
            //生成图片失败时不添加Marker
            return null;
        }
        // Anchor and zIndex fall back to 0 when their setters were never called, since they are
        // primitive fields.
        Marker marker = options.map.addMarker(new MarkerOptions(options.position)
                .clickable(true)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(options.zIndex)
                .draggable(false)
                .anchor(options.anchorX, options.anchorY));
        // The listener is looked up on the shared options at click time, so a listener set or
        // cleared after addMarker still takes effect.
        marker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker clickedMarker) {
                if (options.listener != null) {
                    options.listener.onClick(clickedMarker);
                }
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }

    /**
     * The fields are public and every setter returns this, so calls can be chained and finished
     * with build.
     */
    public static class AroundMarkerOptions {
        public Context context;
        public DidiMap map;
        public LatLng position;
        public int zIndex;
        public float anchorX;
        public float anchorY;
        public Drawable icon;
        public OnMarkerClickListener listener;

        public AroundMarkerOptions setContext(Context context) {
            this.context = context;
            return this;
        }

        public AroundMarkerOptions setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public AroundMarkerOptions setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public AroundMarkerOptions setZIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public AroundMarkerOptions setAnchor(float anchorX, float anchorY) {
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            return this;
        }

        public AroundMarkerOptions setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public AroundMarkerOptions setListener(OnMarkerClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AroundMarkerOverlay build() {
            return new AroundMarkerOverlay(this);
        }
    }

    public interface OnMarkerClickListener {
        void onClick(Marker marker);
    }
}
