/*
 * Holds a result made of a data payload plus an error code and message.
 * ExclusiveCustomer.DataEntity pairs one record's ids, status numbers and timestamps with a nested
 * CrmUserEntity that holds user-account fields. Everything passes through setters and getters that
 * store and return values unchanged, so the object is a plain carrier with no derived values or
 * checks. Several fields are typed Object, which lets them hold any value, including null, but
 * means readers must check the runtime type before use.
 */
package com.teldevia.renrendaipai.model;

public class ExclusiveCustomer {

    private DataEntity data;
    private String errorCode;
    private String errorMsg;

    public DataEntity getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public static class DataEntity {

        /**
         * Starts null, so reading user fields through getCrmUser() needs a null check first.
         */
        private CrmUserEntity crmUser;
        private String updateTime;
        /**
         * saleStatus, id and levelId are ints that read as 0 when never set, so a 0 cannot be told
         * apart from a missing value.
         */
        private int saleStatus;
        private int id;
        /**
         * Kept as text, so leading zeros or non-numeric characters are preserved exactly as given.
         */
        private String userId;
        private String addTime;
        private int levelId;
        /**
         * orderNo, bidNumer, nextCalltime and sceneId are typed Object, so their getters return
         * whatever object was stored, and callers must check the runtime type, for example with
         * instanceof, before casting.
         */
        private Object orderNo;
        private Object bidNumer;
        private Object nextCalltime;
        private Object sceneId;

        public CrmUserEntity getCrmUser() {
            return crmUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getLevelId() {
            return levelId;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public Object getBidNumer() {
            return bidNumer;
        }

        public Object getNextCalltime() {
            return nextCalltime;
        }

        public Object getSceneId() {
            return sceneId;
        }

        /**
         * Stores the passed reference itself, so later changes to that CrmUserEntity show through
         * this DataEntity.
         */
        public void setCrmUser(CrmUserEntity crmUser) {
            this.crmUser = crmUser;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public void setBidNumer(Object bidNumer) {
            this.bidNumer = bidNumer;
        }

        public void setNextCalltime(Object nextCalltime) {
            this.nextCalltime = nextCalltime;
        }

        public void setSceneId(Object sceneId) {
            this.sceneId = sceneId;
        }

        /**
         * Static nested class, so an instance can be created and filled on its own and then
         * attached with setCrmUser.
         */
        public static class CrmUserEntity {

            /**
             * Typed Object here but String in the enclosing DataEntity, so code copying one into
             * the other must convert it.
             */
            private Object addTime;
            private String userName;
            private Object distributionType;
            /**
             * password and token are stored and returned exactly as given, with no transformation
             * in this class.
             */
            private Object password;
            private String meiqiaId;
            private Object token;
            private String userWx;
            private Object id;
            private Object userStatus;
            private Object employeeNo;

            public Object getAddTime() {
                return addTime;
            }

            public String getUserName() {
                return userName;
            }

            public Object getDistributionType() {
                return distributionType;
            }

            public Object getPassword() {
                return password;
            }

            public String getMeiqiaId() {
                return meiqiaId;
            }

            public Object getToken() {
                return token;
            }

            public String getUserWx() {
                return userWx;
            }

            /**
             * Returns Object rather than a number, so arithmetic or numeric comparison on the id
             * needs a type check and a cast.
             */
            public Object getId() {
                return id;
            }

            public Object getUserStatus() {
                return userStatus;
            }

            public Object getEmployeeNo() {
                return employeeNo;
            }

            public void setAddTime(Object addTime) {
                this.addTime = addTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setDistributionType(Object distributionType) {
                this.distributionType = distributionType;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public void setMeiqiaId(String meiqiaId) {
                this.meiqiaId = meiqiaId;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public void setUserWx(String userWx) {
                this.userWx = userWx;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setUserStatus(Object userStatus) {
                this.userStatus = userStatus;
            }

            public void setEmployeeNo(Object employeeNo) {
                this.employeeNo = employeeNo;
            }
        }
    }
}
