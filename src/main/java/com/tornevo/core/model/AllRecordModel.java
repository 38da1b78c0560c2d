/*
 * Holds one recorded lecture as parsed by Gson, including its links, PDF data, quiz id and flags.
 * Two constructors build a record by hand: one from an id, title and link, and one from a YouTube
 * class entry. The four PDF getters turn null into "", so callers only test for emptiness.
 * embedUrl, imageUrl and currentUrl are the only fields with setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AllRecordModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("download_link")
    private String downloadLink;
    @SerializedName("download_link2")
    private String downloadLink2;
    /**
     * Null when the JSON has no download_links; the getter does not replace it with an empty list.
     */
    @SerializedName("download_links")
    private List<QualityModel> download_links;
    @SerializedName("embed_url")
    private String embedUrl;
    @SerializedName("file_link")
    private String fileLink;
    @SerializedName("is_free")
    private String freeFlag;
    @SerializedName("is_pdf_encrypted")
    private String isPdfEncrypted;
    @SerializedName("live_status")
    private String liveStatus;
    @SerializedName("media_id")
    private String mediaId;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("pdf_link2")
    private String pdfLink2;
    @SerializedName("pdf_encryption_key")
    private String pdfEncryptionKey;
    @SerializedName("pdf2_encryption_key")
    private String pdf2EncryptionKey;
    @SerializedName("quiz_title_id")
    private String quizTitleId;
    @SerializedName("recording_type")
    private String recordingType;
    @SerializedName("save_flag")
    private String saveFlag;
    /**
     * Primitive int, so a missing yt_flag reads as 0.
     */
    @SerializedName("yt_flag")
    private int ytFlag;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("video_key_secured")
    private String videoKeySecured;
    @SerializedName("current_url")
    private String currentUrl;

    /**
     * Sets only these three fields; every other String stays null and ytFlag stays 0.
     */
    public AllRecordModel(String id, String title, String downloadLink) {
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
    }

    /**
     * Takes the title and file link from the YouTube entry, but the links and image from the
     * arguments; the entry's own download_link is not used, and id stays null.
     */
    public AllRecordModel(AllRecordYoutubeClassModel model, String downloadLink, String downloadLink2, String imageUrl) {
        this.title = model.getTitle();
        this.fileLink = model.getFile_link();
        this.downloadLink = downloadLink;
        this.downloadLink2 = downloadLink2;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public List<QualityModel> getDownload_links() {
        return download_links;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getIsPdfEncrypted() {
        return isPdfEncrypted;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getMediaId() {
        return mediaId;
    }

    /** "" when the record has no PDF (or key), as the players expect. */
    public String getPdfLink() {
        return pdfLink == null ? "" : pdfLink;
    }

    /**
     * Same empty-string default as the first PDF link; a record without pdf_link2 gives "".
     */
    public String getPdfLink2() {
        return pdfLink2 == null ? "" : pdfLink2;
    }

    /**
     * The key also defaults to "", so an absent key and an empty one look the same to callers.
     */
    public String getPdfEncryptionKey() {
        return pdfEncryptionKey == null ? "" : pdfEncryptionKey;
    }

    public String getPdf2EncryptionKey() {
        return pdf2EncryptionKey == null ? "" : pdf2EncryptionKey;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getRecordingType() {
        return recordingType;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getVideoKeySecured() {
        return videoKeySecured;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Lets the player record the URL it is currently using after parsing.
     */
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }
}
