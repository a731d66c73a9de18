/*
 * A callback pair for a web call; each method receives one result object of the type parameter
 * BaseBean.
 */
package com.dorbefen.dentalmall.view.listeners

interface BaseListener {
    interface OnWebServiceCompleteListener<BaseBean> {
        fun onWebServiceError(baseObject: BaseBean)
        fun onWebServiceComplete(baseObject: BaseBean)
    }

}
