// Stand-in for the ad SDK's native ad loader, which no registry here serves: a plain ad service
// that answers each load with fresh copies of the ads put on it for a position id, and onNoAD for
// a position id that has none. It holds no ads of its own.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedAD {
    /** The SDK's error code for a position id with no ad to serve. */
    public static final int NO_AD = 5004;

    private static final Map<String, List<NativeUnifiedADData>> served = new HashMap<>();

    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Puts the ads that the service serves for a position id. */
    public static void putAds(String posId, List<NativeUnifiedADData> ads) {
        served.put(posId, new ArrayList<>(ads));
    }

    /** Answers with fresh copies of at most count of the ads served for this position id. */
    public void loadData(int count) {
        List<NativeUnifiedADData> ads = served.get(posId);
        if (ads == null) {
            listener.onNoAD(new AdError(NO_AD, "No ad for position id " + posId));
            return;
        }
        List<NativeUnifiedADData> loaded = new ArrayList<>();
        for (NativeUnifiedADData ad : ads.subList(0, Math.min(count, ads.size()))) {
            loaded.add(new NativeUnifiedADData(ad.getAdPatternType(), ad.getImgUrl()));
        }
        listener.onADLoaded(loaded);
    }
}
