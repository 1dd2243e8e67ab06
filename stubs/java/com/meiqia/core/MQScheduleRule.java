// Stand-in for Meiqia's MQScheduleRule (customer-chat service): how a chat is routed to an agent.
package com.meiqia.core;

public enum MQScheduleRule {
    REDIRECT_NONE, REDIRECT_GROUP, REDIRECT_ENTERPRISE
}
