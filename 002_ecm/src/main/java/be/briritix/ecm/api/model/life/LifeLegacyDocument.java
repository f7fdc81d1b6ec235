package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.properties.Confidentiality;
import be.briritix.ecm.api.model.properties.LifeDocumentGroup;
import be.briritix.ecm.api.model.properties.LifeLegacyOriginSystem;
import be.briritix.ecm.api.model.properties.LifeLegacyTargetSystem;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

/**
 * Base document for Life of the Legacy type.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LifeLegacyDocument extends LifeDocument {

    @ApiModelProperty
    private Confidentiality confidentiality;

    @ApiModelProperty(readOnly = true)
    private Boolean medical = null;

    @JsonProperty("targetSystem")
    @ApiModelProperty
    private LifeLegacyTargetSystem targetSystem;

    @JsonProperty("originSystem")
    @ApiModelProperty(required = true)
    private LifeLegacyOriginSystem originSystem;

    @JsonProperty("applicableYear")
    @ApiModelProperty
    private Integer applicableYear;

    @JsonProperty("category")
    @ApiModelProperty(required = true)
    private LifeCategory category;

    /**
     * Get category of the document
     *
     * @return Category
     */
    public LifeCategory getCategory() {
        return category;
    }

    /**
     * Set a category
     *
     * @param category Category of the document
     */
    public void setCategory(LifeCategory category) {
        this.category = category;
    }

    /**
     * Get the targetsystem
     *
     * @return LifeLegacyTargetSystem enum
     */
    public LifeLegacyTargetSystem getTargetSystem() {
        return targetSystem;
    }

    /**
     * Set targetsystem
     *
     * @param targetSystem LifeLegacyTargetSystem enum
     */
    public void setTargetSystem(LifeLegacyTargetSystem targetSystem) {
        this.targetSystem = targetSystem;
    }

    /**
     * Get the originsystem
     *
     * @return LifeLegacyOriginSystem enum
     */
    public LifeLegacyOriginSystem getOriginSystem() {
        return originSystem;
    }

    /**
     * Set originsystem
     *
     * @param originSystem LifeLegacyOriginSystem enum
     */
    public void setOriginSystem(LifeLegacyOriginSystem originSystem) {
        this.originSystem = originSystem;
    }

    /**
     * Get the Life document group
     *
     * @return LifeDocument group
     */
    public LifeDocumentGroup getDocumentGroup() {
        return null;
    }

    /**
     * Get applicable year property
     *
     * @return Integer: Applicable year of the document
     */
    public Integer getApplicableYear() {
        return applicableYear;
    }

    /**
     * Set applicable year
     *
     * @param applicableYear applicable year of the document
     */
    public void setApplicableYear(Integer applicableYear) {
        this.applicableYear = applicableYear;
    }
}
