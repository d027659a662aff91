/*
 * Groups pet types into small, medium and big dog lists, reached through plain getters and
 * setters.
 */
package com.ralnezo.entity;

import java.util.List;

public class DogBean {

    /**
     * Each list stays null until its setter runs. The getters return the stored list itself, not a
     * copy.
     */
    private List<PetType> smallDog;
    private List<PetType> mediumDog;
    private List<PetType> bigDog;

    public void setSmallDog(List<PetType> smallDog) {
        this.smallDog = smallDog;
    }

    public List<PetType> getSmallDog() {
        return smallDog;
    }

    public void setMediumDog(List<PetType> mediumDog) {
        this.mediumDog = mediumDog;
    }

    public List<PetType> getMediumDog() {
        return mediumDog;
    }

    public void setBigDog(List<PetType> bigDog) {
        this.bigDog = bigDog;
    }

    public List<PetType> getBigDog() {
        return bigDog;
    }

}
