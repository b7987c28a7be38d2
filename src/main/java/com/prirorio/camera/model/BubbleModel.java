package com.prirorio.camera.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One bubble of a scene (对话、旁白、思考、蓄力), an entry of FHScene.dialogs. Nothing reads its
 * fields, so every JSON property is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true) // 通过@JsonIgnoreProperties注解忽略未知属性
public class BubbleModel {

}
