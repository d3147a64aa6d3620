// Stand-in for the old AdMob SDK's AdRequest: a request carries nothing here.
package com.google.ads;

public class AdRequest {
}
