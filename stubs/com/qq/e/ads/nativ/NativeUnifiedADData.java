// Stand-in for the ad SDK's native ad, which no registry here serves: one ad of a pattern type
// with its image url. It raises the SDK's callbacks from what its callers do: a click on a view
// bound as clickable, the exposure once the bound container is shown, the video's start once
// bound to a media view. A destroyed ad raises nothing more.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    private final int adPatternType;
    private final String imgUrl;
    private NativeADEventListener eventListener;
    private boolean exposed;
    private boolean destroyed;

    public NativeUnifiedADData(int adPatternType, String imgUrl) {
        this.adPatternType = adPatternType;
        this.imgUrl = imgUrl;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container,
            FrameLayout.LayoutParams logoParams, List<View> clickableViews,
            List<View> customClickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (!destroyed && eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        container.post(() -> {
            if (!destroyed && !exposed && eventListener != null && container.isShown()) {
                exposed = true;
                eventListener.onADExposed();
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option,
            NativeADMediaListener listener) {
        mediaView.setOnClickListener(v -> {
            if (!destroyed) {
                listener.onVideoClicked();
            }
        });
        listener.onVideoInit();
        if (option.getAutoPlayPolicy() == VideoOption.AutoPlayPolicy.ALWAYS) {
            mediaView.post(() -> {
                if (!destroyed) {
                    listener.onVideoReady();
                    listener.onVideoStart();
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }
}
