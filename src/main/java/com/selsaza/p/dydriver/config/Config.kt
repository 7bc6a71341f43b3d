package com.selsaza.p.dydriver.config

import com.selsaza.p.core.Constants

/** 维修系统接口地址（不以 / 结尾，RepairHttpTask 自行拼接路径） */
val Constants.REPAIR_API_URL_BASE: String
    get() = "https://repair-api.example"

val Constants.REPAIR_API_VERSION: String
    get() = "1"
