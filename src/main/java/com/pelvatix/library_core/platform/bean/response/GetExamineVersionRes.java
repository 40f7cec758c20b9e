/*
 * Response whose payload is a single int, isExamine, held in an inner ExamineStatusInfo class that
 * BaseRes carries. The value is open both as a public field and through its getter and setter,
 * with no conversion to boolean.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetExamineVersionRes extends BaseRes<GetExamineVersionRes.ExamineStatusInfo> {

    public class ExamineStatusInfo {
        /**
         * 是否为审核版本
         */
        public int isExamine;

        public ExamineStatusInfo() {
        }

        public ExamineStatusInfo(int isExamine) {
            this.isExamine = isExamine;
        }

        public int getIsExamine() {
            return isExamine;
        }

        public void setIsExamine(int isExamine) {
            this.isExamine = isExamine;
        }

        @Override
        public String toString() {
            return "DeviceIsWarehousingModel{" +
                    ", status=" + isExamine +
                    '}';
        }
    }
}
