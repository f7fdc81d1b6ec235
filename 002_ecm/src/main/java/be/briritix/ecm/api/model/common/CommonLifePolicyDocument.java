/*
 * Adds the origin system name and origin system job name, both plain strings, to the policy
 * document metadata.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class CommonLifePolicyDocument extends CommonPolicyDocument {
    @JsonProperty(value = "originSystemName")
    @ApiModelProperty
    private String originSystemName;

    /**
     * The job name is stored independently of the system name, and nothing here ties the two
     * together.
     */
    @JsonProperty(value = "originSystemJobName")
    @ApiModelProperty
    private String originSystemJobName;


    public String getOriginSystemName() {
        return originSystemName;
    }

    public void setOriginSystemName(String originSystemName) {
        this.originSystemName = originSystemName;
    }

    public String getOriginSystemJobName() {
        return originSystemJobName;
    }

    public void setOriginSystemJobName(String originSystemJobName) {
        this.originSystemJobName = originSystemJobName;
    }
}
