/*
 * Mutable holder for an error code, an error message and one data object. That object combines a
 * list of trace entries, each with content, add time and trace status strings, with a single map
 * object holding an undetermined string. A status type with order type, demand status and pay
 * status strings is declared alongside them. The nested types are inner classes, so each one is
 * created through an enclosing instance.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class MyneedDetail_OrderTrace_Model {
    private String errorCode;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public MyneedDetail_OrderTrace_Model.data getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    private String errorMsg;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Type and field share the name data; in this declaration the first data is the inner class
     * and the second the variable.
     */
    private data data;

    public void setData(MyneedDetail_OrderTrace_Model.data data) {
        this.data = data;
    }

    /**
     * Inner class, created with model.new data(); its list and map in turn need an enclosing data,
     * as in dataObj.new list().
     */
    public class data {

        public List<list> getList() {
            return list;
        }

        public void setList(List<list> list) {
            this.list = list;
        }

        public map getMap() {
            return map;
        }

        public void setMap(map map) {
            this.map = map;
        }

        /**
         * Trace entries are kept in whatever order the list holds them; this class neither sorts
         * them nor checks them by addTime.
         */
        private List<list> list;
        private map map;

        public class list {

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getOrderTraceStatus() {
                return orderTraceStatus;
            }

            public void setOrderTraceStatus(String orderTraceStatus) {
                this.orderTraceStatus = orderTraceStatus;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            private String content;
            private String addTime;
            private String orderTraceStatus;
        }

        /**
         * Inner class grouping three status strings; like the others it needs an enclosing data
         * instance to be constructed.
         */
        public class status {
            private String orderType;

            public String getDemandStatus() {
                return demandStatus;
            }

            public void setDemandStatus(String demandStatus) {
                this.demandStatus = demandStatus;
            }

            private String demandStatus;

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            private String payStatus;
        }

        public class map {
            private String undetermined;

            public String getUndetermined() {
                return undetermined;
            }

            public void setUndetermined(String undetermined) {
                this.undetermined = undetermined;
            }
        }
    }
}
