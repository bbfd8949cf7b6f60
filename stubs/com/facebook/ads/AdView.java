// Stand-in for the Facebook Audience Network SDK: used only as a field type.
package com.facebook.ads;

public class AdView {
}
