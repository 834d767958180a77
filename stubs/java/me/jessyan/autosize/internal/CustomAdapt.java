// Stand-in for the AndroidAutoSize library (me.jessyan.autosize), which no registry here serves: the per-screen design size an Activity declares (nothing rescales density here).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
