/*
 * Orders items ascending by estimateTime after casting each to ReportTimeArrange; null times sort
 * first.
 */
package cn.quadavan.maindriver.service

import cn.quadavan.maindriver.room.entity.ReportTimeArrange

class EstimateTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ReportTimeArrange).estimateTime, (o2 as ReportTimeArrange).estimateTime)
    }
}
