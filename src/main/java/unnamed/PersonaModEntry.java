package unnamed;

public final class PersonaModEntry {
    public final String category;
    public final String description;
    public final String europeStatus;
    public final String title;
    public final String url;
    public final String usaStatus;

    public PersonaModEntry(String title, String category, String description, String usaStatus, String europeStatus, String url) {
        this.title = title;
        this.category = category;
        this.description = description;
        this.usaStatus = usaStatus;
        this.europeStatus = europeStatus;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonaModEntry)) {
            return false;
        }
        PersonaModEntry personaModEntry = (PersonaModEntry) obj;
        // Compares fields in declaration-independent order, title first and url last. Every field
        // of this instance is dereferenced, so all six are expected to be non-null.
        return this.title.equals(personaModEntry.title) && this.category.equals(personaModEntry.category) && this.description.equals(personaModEntry.description) && this.usaStatus.equals(personaModEntry.usaStatus) && this.europeStatus.equals(personaModEntry.europeStatus) && this.url.equals(personaModEntry.url);
    }

    @Override
    public final int hashCode() {
        // Hash chain with multiplier 31: the title's hash is multiplied by 31, then hashStep folds
        // in category, description, usaStatus and europeStatus in turn, and url's hash is added
        // last without a multiplier.
        int result = this.title.hashCode() * 31;
        int withCategory = (result + this.category.hashCode()) * 31;
        int withDescription = (withCategory + this.description.hashCode()) * 31;
        int withUsaStatus = (withDescription + this.usaStatus.hashCode()) * 31;
        int withEuropeStatus = (withUsaStatus + this.europeStatus.hashCode()) * 31;
        return this.url.hashCode() + withEuropeStatus;
    }

    @Override
    public final String toString() {
        // Produces text like PersonaModEntry(title=T, category=C, description=D, usaStatus=U,
        // europeStatus=E, url=L). The first two helpers append the first five labelled parts, and
        // the plain appends finish the string.
        StringBuilder sbTryGetFivePartString = new StringBuilder("PersonaModEntry(title=").append(this.title).append(", category=").append(this.category).append(", description=");
        sbTryGetFivePartString.append(this.description).append(", usaStatus=").append(this.usaStatus).append(", europeStatus=");
        return sbTryGetFivePartString.append(this.europeStatus).append(", url=").append(this.url).append(")").toString();
    }
}
