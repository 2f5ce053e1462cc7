// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdError): no ad service runs here.
package com.google.android.gms.ads;

public class AdError {
}
