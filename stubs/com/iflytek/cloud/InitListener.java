// Stand-in for iFlytek speech SDK (not served): receives the end of engine set-up (callers pass none).
package com.iflytek.cloud;

public interface InitListener {}
