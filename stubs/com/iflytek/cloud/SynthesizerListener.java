// Stand-in for iFlytek speech SDK (not served): receives speaking progress (callers pass none).
package com.iflytek.cloud;

public interface SynthesizerListener {}
