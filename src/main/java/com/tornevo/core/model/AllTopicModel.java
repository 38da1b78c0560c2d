/*
 * Holds one topic as parsed by Gson: its id from "topicid" and its name from "topic_name".
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AllTopicModel implements Serializable {
    @SerializedName("topicid")
    private String topicid;
    @SerializedName("topic_name")
    private String topic;

    public String getTopicid() {
        return topicid;
    }

    public String getTopic() {
        return topic;
    }
}
