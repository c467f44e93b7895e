/*
 * Holds one vehicle entry from the user JSON, with a fin and a userRole; two entries with the same
 * fin are equal whatever their roles.
 */
package com.ixtatia.mm.android.user.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserVehicle {

    @Getter
    @JsonProperty("fin")
    private String fin;

    @Getter
    @JsonProperty("userRole")
    private String userRole;

    /**
     * The hash comes from fin only, which matches equals so that equal vehicles hash alike; fin
     * must be set before hashing.
     */
    @Override
    public int hashCode() {
        return fin.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }

        if(!(obj instanceof UserVehicle)) {
            return false;
        }

        // userRole is not compared, and the instanceof check also accepts subclasses.
        return fin.equals(((UserVehicle) obj).fin);
    }

    public void setFin(String fin) {
        this.fin = fin;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
