package com.selsaza.p.dycom.third.wx

/**
 * 微信支付结果的处理
 */
interface IPayProc {
  fun paySuccess(orderId: String)

  fun payFail(msg: String)

  fun payCancel()
}
