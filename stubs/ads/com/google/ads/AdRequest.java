// Stand-in for the ad network's request, which is not rebuilt here: it asks for nothing.
package com.google.ads;

public class AdRequest {
}
