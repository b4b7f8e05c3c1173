// Stand-in for the Google Mobile Ads SDK: every ad load answers "no fill".
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
