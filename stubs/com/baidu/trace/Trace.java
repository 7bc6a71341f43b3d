// Stand-in for Baidu Yingyan trace SDK (not served): a trace service id with the entity (device) name it records.
package com.baidu.trace;

public class Trace {
    final long serviceId;
    final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }
}
